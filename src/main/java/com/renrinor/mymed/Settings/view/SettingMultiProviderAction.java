/*
 * A no-argument callback whose kind, fixed at construction, chooses the call made on invoke. Kinds
 * 0 and 1 cast target to a Context, and any other kind casts it to a NoteCounterViewModel. The
 * chosen call's result is returned.
 */
package com.renrinor.mymed.Settings.view;

public final class SettingMultiProviderAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SettingMultiProviderAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.renrinor.mymed.Settings.view.SettingMianKt.onSettingSecondaryActionClick((android.content.Context) target);
            case 1:
                return com.renrinor.mymed.Team.OurTeamMainKt.openInstagramLink((android.content.Context) target);
            default:
                return com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUiKt.hideNoteDialogFirst((com.renrinor.mymed.Tools.NoteCounter.viewmodel.NoteCounterViewModel) target);
        }
    }
}
