/*
 * Holds an int argument and a kind selector and, when invoked with a j_2 and an Integer, passes
 * the argument to one of two static functions chosen by kind. DevelopeTargetMainKt stores an
 * instance with kind 1, so a later invoke runs DevelopeTargetMain again.
 */
package com.renrinor.mymed.Vip.view;

import A6.p_2;

import T.j_2;

import com.renrinor.mymed.develop.DevelopeTargetMainKt;

public final class VipDialogInvoker implements p_2 {
    public final int kind;
    public final int argument;

    /**
     * The argument comes before the kind, so new VipDialogInvoker(changed, 1) sets kind to 1.
     */
    public VipDialogInvoker(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerScope, Object changedFlags) {
        int kind = this.kind;
        j_2 composer = (j_2) composerScope;
        int changed = (Integer) changedFlags;
        // kind 0 restarts the VIP screen, any other kind the develop target screen
        switch (kind) {
            case 0:
                return VipMainKt.vipMainUi(this.argument, composer, changed);
            default:
                return DevelopeTargetMainKt.invokeDevelopeTargetMain(this.argument, composer, changed);
        }
    }
}
