/*
 * A no-argument callback that picks its call by kind. Kind 0 casts target to a
 * NoteCounterViewModel for hideNoteDialogSecond, and every other kind casts it to a Context for
 * openTelegramLink; the call's result is returned.
 */
package com.renrinor.mymed.Tools.NoteCounter.view;

import A6.a_2;

public final class NoteCounterDeferredAction implements a_2 {
    public final int kind;
    public final Object target;

    public NoteCounterDeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // A6.a_2
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUiKt.hideNoteDialogSecond((com.renrinor.mymed.Tools.NoteCounter.viewmodel.NoteCounterViewModel) target);
            default:
                return com.renrinor.mymed.Team.OurTeamMainKt.openTelegramLink((android.content.Context) target);
        }
    }
}
