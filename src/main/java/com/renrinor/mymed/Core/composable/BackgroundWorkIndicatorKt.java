/*
 * Shows BackgroundWorkIndicatorContent's progress bar through AnimatedVisibility. It slides in
 * vertically and fades out, both using a spring with damping ratio 1 and stiffness 400. The method
 * computes change bits for isVisible and skips when nothing changed. It then registers itself for
 * a restart with the same arguments.
 */
package com.renrinor.mymed.Core.composable;

import androidx.compose.animation.EnterExitTransitionKt;

import androidx.compose.animation.EnterTransition;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedVisibilityKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.animation.core.AnimationSpecKt;

import kotlin.Unit;



public final class BackgroundWorkIndicatorKt {
    /**
     * While isVisible is true, shows the indicator content through AnimatedVisibility.
     */
    public static final void BackgroundWorkHappenIndicator(boolean isVisible, Composer composer, int $changed) {
        int i;
        Composer $composer2 = composer.startRestartGroup(-685313724);
        // This applies only if the caller left isVisible's group empty. The bits become 4 when
        // isVisible changed and 2 otherwise.
        if (($changed & 14) == 0) {
            i = ($composer2.changed(isVisible) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // The value 2 under mask 11 means isVisible is unchanged and bit 8 is clear.
        if ((i & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // The content starts offset by -height / 2. For a height of 100, it enters from 50
            // pixels above its resting place.
            EnterTransition transitionData = EnterExitTransitionKt.slideInVertically(AnimationSpecKt.spring(1.0f, 400.0f, null), height -> -height / 2);
            // The default mask 18 sets bits 2 and 16, marking the modifier and label arguments,
            // both passed as null, as defaulted.
            AnimatedVisibilityKt.AnimatedVisibility(isVisible, null, transitionData, EnterExitTransitionKt.fadeOut(AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f),
                    null, BackgroundWorkIndicatorContent.INSTANCE.getProgressBar(), $composer2,
                    (i & 14) | 200064, 18);
        }
        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((recomposer, changedFlags) -> BackgroundWorkHappenIndicator$lambda$0(isVisible, $changed, recomposer, changedFlags));
        }
    }

    private static final Unit BackgroundWorkHappenIndicator$lambda$0(boolean $isVisible, int $$changed, Composer $composer, int it) {
        // Setting bit 1 of $changed is done before it goes through updateChangedFlags.
        BackgroundWorkHappenIndicator($isVisible, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
