/*
 * Captures fourteen values at construction and replays them, in the same order, as the leading
 * arguments of QsmChoseSourceUiKt.sourceItemEntry each time invoke is called with two more.
 */
package com.renrinor.mymed.QSM.QcmSources.view;

import A6.a_2;
import A6.p_2;

import T.j_2;

import m2.I_2;

import r0.b_2;

public final class QcmSourcesComposeLambda implements p_2 {
    public final b_2 colorA;
    public final b_2 colorB;
    public final int elevation;
    /**
     * Boxed, so null is possible and is forwarded as null without unboxing.
     */
    public final Boolean enabled;
    public final float fontSize;
    public final String hint;
    public final String label;
    public final a_2 leadingAction;
    public final I_2 modifier;
    public final int paddingEnd;
    public final int paddingStart;
    public final String subtitle;
    public final String title;
    public final a_2 trailingAction;

    /**
     * Parameter order matches the argument order used in invoke, so reordering one requires
     * reordering the other.
     */
    public QcmSourcesComposeLambda(String title, float fontSize, String subtitle, b_2 colorA, b_2 colorB, a_2 leadingAction, String label, I_2 modifier, String hint, Boolean enabled, a_2 trailingAction, int paddingStart, int paddingEnd, int elevation) {
        this.title = title;
        this.fontSize = fontSize;
        this.subtitle = subtitle;
        this.colorA = colorA;
        this.colorB = colorB;
        this.leadingAction = leadingAction;
        this.label = label;
        this.modifier = modifier;
        this.hint = hint;
        this.enabled = enabled;
        this.trailingAction = trailingAction;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a j_2 and obj2 a non-null Integer; a wrong type throws ClassCastException
        // and a null obj2 throws NullPointerException on intValue.
        return QsmChoseSourceUiKt.sourceItemEntry(this.title, this.fontSize, this.subtitle, this.colorA, this.colorB, this.leadingAction, this.label, this.modifier, this.hint, this.enabled, this.trailingAction, this.paddingStart, this.paddingEnd, this.elevation, (j_2) obj, ((Integer) obj2).intValue());
    }
}
