package com.renrinor.mymed.Core.composable;

import F0.T0_2;

import N6.l_2;

import T.G0_2;
import T.m_2;

import androidx.compose.animation.AnimatedVisibilityKt;

import b1.h_2;

import java.util.Map;

import n6.D_2;

import r.F_2;
import r.Z_2;
import r.s0_2;
import r.v0_2;

import s.L0_2;
import s.d0_2;
import s.k_2;
import s.z0_2;

public final class BackgroundWorkIndicatorKt {
    /**
     * While isVisible is true, shows the indicator content through AnimatedVisibilityKt.c.
     */
    public static final void BackgroundWorkHappenIndicator(boolean isVisible, T.j_2 composer, int $changed) {
        int i;
        m_2 $composer2 = composer.p(-685313724);
        if (($changed & 14) == 0) {
            i = ($composer2.c(isVisible) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // 11 keeps bit 0 and bits 1 and 3 of isVisible's group, so a group of 2 or 6 allows the
        // skip.
        if ((i & 11) == 2 && $composer2.t()) {
            $composer2.w();
        } else {
            z0_2 transitionSpec = F_2.a_5;
            Map thresholdMap = L0_2.a;
            long colorMonotonicHolder = l_2.a(1, 1);
            d0_2 f = k_2.c(400.0f, new h_2(colorMonotonicHolder), 1);
            T0_2 initialOffset = new T0_2(Z_2.a, 4);
            v0_2 transitionDataBuilder = new v0_2(null, new s0_2(initialOffset, f), null, null, false, null, 61);
            r.d0_2 transitionData = new r.d0_2(transitionDataBuilder);
            // Only isVisible's group, (i & 14), is forwarded. 18 = 2 + 16 sets bits 1 and 4,
            // matching the two null arguments.
            AnimatedVisibilityKt.c(isVisible, null, transitionData, F_2.j(null, 3),
                    null, ComposableSingletons$BackgroundWorkIndicatorKt.INSTANCE.getLambda_1$app_release(), $composer2,
                    (i & 14) | 200064, 18);
        }
        G0_2 recomposeScope = $composer2.X();
        if (recomposeScope != null) {
            recomposeScope.d = (recomposer, changedFlags) -> BackgroundWorkHappenIndicator$lambda$0(isVisible, $changed, (T.j_2) recomposer, (int) changedFlags);
        }
    }

    private static final D_2 BackgroundWorkHappenIndicator$lambda$0(boolean $isVisible, int $$changed, T.j_2 $composer, int it) {
        BackgroundWorkHappenIndicator($isVisible, $composer, J6.a_2.s($$changed | 1));
        return D_2.a;
    }
}
