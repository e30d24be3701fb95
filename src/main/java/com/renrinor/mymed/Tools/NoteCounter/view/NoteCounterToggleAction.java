/*
 * A one-argument callback that dispatches on kind. Kind 0 hands a module and a Boolean to
 * setRattrapChecked, and kind 1 hands a List and a J_2 value to bookGridContent. Any other kind
 * hands a LoginModelView and a String to setPassword.
 */
package com.renrinor.mymed.Tools.NoteCounter.view;

import A.J_2;

import A6.l_2;

public final class NoteCounterToggleAction implements l_2 {
    public final int kind;
    public final Object target;

    public NoteCounterToggleAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // A6.l_2
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // A null argument fails here with NullPointerException, because it is unboxed with
                // booleanValue.
                return com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUiKt.setRattrapChecked((com.renrinor.mymed.Tools.NoteCounter.model.module) target, ((java.lang.Boolean) obj).booleanValue());
            case 1:
                return com.renrinor.mymed.Tools.books.view.BookUiKt.bookGridContent((java.util.List) target, (J_2) obj);
            default:
                return com.renrinor.mymed.login.presentation.LoginComposeActivityKt.setPassword((com.renrinor.mymed.login.viewmodel.LoginModelView) target, (java.lang.String) obj);
        }
    }
}
