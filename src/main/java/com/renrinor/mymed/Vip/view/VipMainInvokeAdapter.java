/*
 * Stores an int argument, a kind selector and an untyped target. On invoke it passes them, with
 * the j_2 and Integer flags, to VipMainKt.vipCard for kind 0 or to
 * EroorDialogUiKt.OfflineModeDialogUpdate for any other kind.
 */
package com.renrinor.mymed.Vip.view;

import A6.p_2;

import T.j_2;

import android.content.Context;

import com.renrinor.mymed.errorsHandeler.EroorDialogUiKt;

public final class VipMainInvokeAdapter implements p_2 {
    public final int kind;
    /**
     * Cast only inside invoke: it must be a String when kind is 0 and a Context otherwise, or
     * invoke throws ClassCastException.
     */
    public final Object target;
    public final int argument;

    public VipMainInvokeAdapter(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerScope, Object changedFlags) {
        int kind = this.kind;
        j_2 composer = (j_2) composerScope;
        int changed = (Integer) changedFlags;
        // kind 0 renders the VIP card, any other kind the error dialog
        switch (kind) {
            case 0:
                return VipMainKt.vipCard((String) this.target, this.argument, composer, changed);
            default:
                return EroorDialogUiKt.OfflineModeDialogUpdate((Context) this.target, this.argument, composer, changed);
        }
    }
}
