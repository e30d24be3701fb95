/*
 * Compose function object that stores a progress text, an enabled flag and a changed int. When it
 * is called back with a Composer and an int, it passes all five values to
 * BackgroundUpdateHappenKt.invokeBackgroundUpdateHappen and returns that call's result.
 */
package com.renrinor.mymed.QSM.Quiz.view.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BackgroundUpdateAction implements Function2 {
    public final String progressText;
    public final boolean enabled;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed from Integer, so a null or non-Integer value throws here
        // before the call is made.
        int it = (Integer) obj2;
        return BackgroundUpdateHappenKt.invokeBackgroundUpdateHappen(this.progressText, this.enabled, this.changed, composer, it);
    }

    /**
     * The parameter order (text, changed, enabled) differs from the field order, so callers must
     * pass changed second.
     */
    public BackgroundUpdateAction(String progressText, int changed, boolean enabled) {
        this.progressText = progressText;
        this.enabled = enabled;
        this.changed = changed;
    }
}
