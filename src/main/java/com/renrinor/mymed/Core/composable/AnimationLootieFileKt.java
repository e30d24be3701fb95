/*
 * Draws an animation whose composition is built from the resource id image, with progress driven
 * by playAnimation. AnimationLottie first merges the defaultsFlag bits and the per-argument bits
 * of $changed into $dirty. It then either skips the body or runs it. When it runs, it remembers a
 * result holder that v_2 fills through P_2.d and remembers a c_2 animatable that a_2 drives
 * through P_2.f. Both values then go to C5.c_2.c with the modifier. Last, it registers a lambda
 * that calls AnimationLottie again with the same arguments.
 */
package com.renrinor.mymed.Core.composable;

import K.Z0_2;

import T.G0_2;
import T.P_2;
import T.j_2$a_2$a;
import T.m_2;
import T.n0_2;
import T.s1_2;

import X2.b_2;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b3.a_2;
import b3.c_2;
import b3.h_2;
import b3.i;
import b3.k_2;
import b3.l_2;
import b3.u_2;
import b3.v_2;

import n6.D_2;

public final class AnimationLootieFileKt {
    /**
     * Bits 1, 2 and 4 of defaultsFlag mark modifier, playAnimation and image as defaulted. In
     * $changed, each argument has a three-bit group under the masks 14, 112 and 896.
     */
    public static final void AnimationLottie(Modifier modifier, final boolean playAnimation, final int image, T.j_2 composer, final int $changed, final int defaultsFlag) {
        int $dirty = $changed;
        m_2 $composer3 = composer.p(1124178425);
        int defaultModifier = defaultsFlag & 1;
        Modifier modifier2;
        if (defaultModifier != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            // This runs only when the caller left the modifier group empty. The group becomes 4
            // when H returns true for the modifier, otherwise 2.
            $dirty = ($composer3.H(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaultsFlag & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer3.c(playAnimation) ? 32 : 16;
        }
        if ((defaultsFlag & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer3.h(image) ? 256 : 128;
        }
        // Mask 731 keeps bits 1, 2, 8, 16, 64, 128 and 512. With groups 2, 16 and 128, $dirty is
        // 146, and the body is skipped through w() only if t() also returns true.
        if (($dirty & 731) == 146 && $composer3.t()) {
            $composer3.w();
        } else {
            if (defaultModifier != 0) {
                // When the body is skipped, modifier2 keeps the caller's value. The restart lambda
                // passes defaultsFlag again, so the default is reapplied on the next run.
                modifier2 = Modifier.Companion;
            }
            b3.m_2.d_2 composition = new b3.m_2.d_2(image);
            $composer3.e(1388713460);
            u_2 options$iv = new u_2(3, null);
            Context context$iv = (Context) $composer3.r(AndroidCompositionLocals_androidKt.b_4);
            $composer3.e(-3686930);
            boolean invalid$iv$iv = $composer3.H(composition);
            Object it$iv$iv = $composer3.f();
            j_2$a_2$a empty = T.j_2.a_2.a;
            s1_2 policy = s1_2.a;
            // The holder is rebuilt when H returns true for the new d_2, or when f() still returns
            // the empty marker. C stores it so later runs read it back.
            if (invalid$iv$iv || it$iv$iv == empty) {
                it$iv$iv = Z0_2.j(new l_2(), policy);
                $composer3.C(it$iv$iv);
            }
            // There are six e calls in this branch, and each one is matched by a later T(false).
            $composer3.T(false);
            n0_2 compositionResult = (n0_2) it$iv$iv;
            P_2.d(new v_2(options$iv, context$iv, composition, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", compositionResult, null), $composer3,
                    composition);
            l_2 result = (l_2) compositionResult.getValue();
            $composer3.T(false);
            b_2 value$iv = AnimationLottie$lambda$0(result);
            $composer3.e(-180608448);
            i runMode = i.Immediately;
            // The speed handed to a_2 is the constant 1.0f. This guard throws only for a
            // non-finite speed.
            if (Float.isInfinite(1.0f) || Float.isNaN(1.0f)) {
                throw new IllegalArgumentException(("Speed must be a finite number. It is 1.0.".toString()));
            }
            $composer3.e(-610207972);
            $composer3.e(-3687241);
            Object it$iv = $composer3.f();
            if (it$iv == empty) {
                it$iv = new c_2();
                $composer3.C(it$iv);
            }
            $composer3.T(false);
            b3.b_2 animatable = (b3.b_2) it$iv;
            $composer3.T(false);
            $composer3.e(-3687241);
            Object it$iv2 = $composer3.f();
            if (it$iv2 == empty) {
                // The holder is seeded with the first playAnimation value. It is created only
                // while the slot is empty, so later runs do not reseed it here.
                it$iv2 = Z0_2.j(playAnimation, policy);
                $composer3.C(it$iv2);
            }
            $composer3.T(false);
            n0_2 itProgressState2 = (n0_2) it$iv2;
            // The key array and a_2 share the same value, playAnimation, speed 1.0f and
            // Integer.MAX_VALUE.
            P_2.f(new Object[]{value$iv, playAnimation, null, 1.0f, Integer.MAX_VALUE},
                    new a_2(playAnimation, true, animatable, value$iv, Integer.MAX_VALUE, 1.0f, null, runMode, itProgressState2, null), $composer3);
            $composer3.T(false);
            // Shifting left by 6 moves the modifier group into bits 7-9. For example, group 4
            // becomes 256, which survives the & 896, and then 8 is added.
            C5.c_2.c(AnimationLottie$lambda$0(result), AnimationLottie$lambda$1(animatable), modifier2, false, false, false, null,
                    null, null, $composer3, $dirty << 6 & 896 | 8);
        }
        G0_2 recomposeScope = $composer3.X();
        if (recomposeScope != null) {
            // modifier2 is copied to a local the lambda can capture. This is required because
            // modifier2 is reassigned.
            Modifier modifier3 = modifier2;
            recomposeScope.d = (recomposer, changedFlags) -> AnimationLottie$lambda$2(modifier3, playAnimation, image, $changed, defaultsFlag, (T.j_2) recomposer, (int) changedFlags);
        }
    }

    private static final b_2 AnimationLottie$lambda$0(k_2 $this$getValue$iv) {
        return $this$getValue$iv.getValue();
    }

    private static final float AnimationLottie$lambda$1(h_2 $this$getValue$iv) {
        // A value that is not a Number makes this cast throw ClassCastException.
        return ((Number) $this$getValue$iv.getValue()).floatValue();
    }

    private static final D_2 AnimationLottie$lambda$2(Modifier $modifier, boolean $playAnimation, int $image, int $$changed, int $$default, T.j_2 $composer, int it) {
        // $changed | 1 sets the lowest bit before the value passes through J6.a_2.s.
        AnimationLottie($modifier, $playAnimation, $image, $composer, J6.a_2.s($$changed | 1), $$default);
        return D_2.a;
    }
}
