/*
 * A no-argument callback with three branches by kind, each returning that call's result. Kind 0
 * casts target to a NoteCounterViewModel for resetNoteDialogOnClose, and kind 1 casts it to a
 * GoogleCredentialManager for createCredentialManager. Any other kind casts it to a Context for
 * openFacebookLink.
 */
package com.renrinor.mymed.Tools.NoteCounter.view;

import A6.a_2;

public final class NoteCounterSupplierAction implements a_2 {
    public final int kind;
    public final Object target;

    public NoteCounterSupplierAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // A6.a_2
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUiKt.resetNoteDialogOnClose((com.renrinor.mymed.Tools.NoteCounter.viewmodel.NoteCounterViewModel) target);
            case 1:
                return com.renrinor.mymed.login.signInWithGoogle.GoogleCredentialManager.createCredentialManager((com.renrinor.mymed.login.signInWithGoogle.GoogleCredentialManager) target);
            default:
                return com.renrinor.mymed.Team.OurTeamMainKt.openFacebookLink((android.content.Context) target);
        }
    }
}
