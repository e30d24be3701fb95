/*
 * Draws one text from the this_place_do_not_exist string resource, or calls composer.w() instead
 * when changed is 0 and composer.t() holds. It then registers a kind 1 VipDialogInvoker on the
 * scope from X(), so invoking that scope later comes back through invokeDevelopeTargetMain.
 */
package com.renrinor.mymed.develop;

import J6.a_2;

import Q.T5_2;

import T.G0_2;
import T.j_2;
import T.m_2;

import com.renrinor.mymed.Core.UiText;
import com.renrinor.mymed.R;
import com.renrinor.mymed.Vip.view.VipDialogInvoker;

import n6.D_2;

public final class DevelopeTargetMainKt {
    public static final void DevelopeTargetMain(j_2 scope, int changed) {
        m_2 composer = scope.p(-1072889537);
        if (changed == 0 && composer.t()) {
            composer.w();
        } else {
            T5_2.b(new UiText.StringRes(R.string.this_place_do_not_exist).asString(composer, 8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        G0_2 recomposeScope = composer.X();
        // X() may return null; in that case no invoker is registered.
        if (recomposeScope != null) {
            recomposeScope.d = new VipDialogInvoker(changed, 1);
        }
    }

    public static D_2 invokeDevelopeTargetMain(int changed, j_2 scope, int unusedChanged) {
        // changed | 1 sets the low bit before a_2.s, so changed 0 becomes 1 and changed 6 becomes
        // 7.
        DevelopeTargetMain(scope, a_2.s(changed | 1));
        return D_2.a;
    }
}
