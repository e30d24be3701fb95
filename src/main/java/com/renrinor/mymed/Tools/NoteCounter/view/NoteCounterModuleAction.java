/*
 * A one-argument callback whose kind decides how both target and argument are cast. Kind 0 sets a
 * module's text from a String, and kind 1 passes a vipViewModel and an A_2 value to
 * populatePaymentMethods. Any other kind sets an email on a LoginModelView from a String.
 */
package com.renrinor.mymed.Tools.NoteCounter.view;

import A6.l_2;

import z.A_2;

public final class NoteCounterModuleAction implements l_2 {
    public final int kind;
    public final Object target;

    public NoteCounterModuleAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // A6.l_2
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUiKt.setRattrapNoteText((com.renrinor.mymed.Tools.NoteCounter.model.module) target, (java.lang.String) obj);
            case 1:
                return com.renrinor.mymed.Vip.view.VipMainKt.populatePaymentMethods((com.renrinor.mymed.Vip.viewmodel.vipViewModel) target, (A_2) obj);
            default:
                return com.renrinor.mymed.login.presentation.LoginComposeActivityKt.setEmail((com.renrinor.mymed.login.viewmodel.LoginModelView) target, (java.lang.String) obj);
        }
    }
}
