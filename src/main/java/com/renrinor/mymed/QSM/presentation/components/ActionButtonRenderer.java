/*
 * Composable callback holding every setting of one quiz action button: texts, icon, elevation,
 * test tag, selection, click and long-click handlers, enabled flag, two colors, border, corner,
 * padding, minimum width and line limit. Each time the composer invokes it with a Composer and an
 * int, it replays all of them into QuizActionButtonKt.recomposeQuizActionButton. The button can
 * therefore be redrawn with the same inputs without the caller supplying them again. Nothing is
 * changed after construction, since every field is final.
 */
package com.renrinor.mymed.QSM.presentation.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonRenderer implements Function2 {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean selected;
    public final long startColor;
    public final long endColor;
    public final long borderWidth;
    public final long cornerRadius;
    public final boolean enabled;
    public final String primaryText;
    public final String secondaryText;
    public final int iconResId;
    public final long elevation;
    public final String primaryTextTestTag;
    public final int maxLines;
    public final int horizontalPadding;
    public final int minWidth;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int it = (Integer) obj2;
        // Arguments follow the constructor order, not the field declaration order: texts, icon,
        // elevation and test tag, then selection, both callbacks and enabled, then colors, border
        // and corner, then padding, width and line limit, and last the Composer and the unboxed
        // int.
        return QuizActionButtonKt.recomposeQuizActionButton(this.primaryText, this.secondaryText, this.iconResId, this.elevation, this.primaryTextTestTag, this.selected, this.onClick, this.onLongClick, this.enabled, this.startColor, this.endColor, this.borderWidth, this.cornerRadius, this.horizontalPadding, this.minWidth, this.maxLines, composer, it);
    }

    /**
     * Each parameter is stored as given. The four adjacent longs (startColor, endColor,
     * borderWidth, cornerRadius) and three adjacent ints would still compile if swapped, so their
     * order must match the call site.
     */
    public ActionButtonRenderer(String primaryText, String secondaryText, int iconResId, long elevation, String primaryTextTestTag, boolean selected, Function0 onClick, Function0 onLongClick, boolean enabled, long startColor, long endColor, long borderWidth, long cornerRadius, int horizontalPadding, int minWidth, int maxLines) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconResId = iconResId;
        this.elevation = elevation;
        this.primaryTextTestTag = primaryTextTestTag;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
        this.horizontalPadding = horizontalPadding;
        this.minWidth = minWidth;
        this.maxLines = maxLines;
    }
}
