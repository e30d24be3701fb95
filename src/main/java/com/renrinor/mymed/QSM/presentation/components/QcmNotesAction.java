/*
 * No-argument action that captures the notes flag, the note and quiz view models, a Context, a
 * question position and a mutable state reference. When invoked, it passes them all to
 * QuizUiVerticalKt.handleQcmNotesAction and returns that result. The captured values are fixed at
 * construction, so a later change of position or flag needs a new instance.
 */
package com.renrinor.mymed.QSM.presentation.components;

import android.content.Context;

import com.renrinor.mymed.QSM.Quiz.QcmNotes.viewmodel.QcmNoteViewModel;
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import kotlin.jvm.functions.Function0;

import mutablestate.MutableStateRef;

import state.StateRef;

public final class QcmNotesAction implements Function0 {
    public final QuizViewModel viewModel;
    public final boolean showNotes;
    public final QcmNoteViewModel notesViewModel;
    /**
     * Declared as StateRef, but the constructor accepts only a MutableStateRef, so the downcast in
     * invoke cannot fail for objects built here.
     */
    public final StateRef stateRef;
    public final Context context;
    public final int position;

    @Override
    public final Object invoke() {
        // The argument order differs from the field order: showNotes, notes view model, context
        // and position come before the quiz view model and the state reference.
        return QuizUiVerticalKt.handleQcmNotesAction(this.showNotes, this.notesViewModel, this.context, this.position, this.viewModel, (MutableStateRef) this.stateRef);
    }

    public QcmNotesAction(boolean showNotes, QcmNoteViewModel notesViewModel, Context context, int position, QuizViewModel viewModel, MutableStateRef stateRef) {
        this.showNotes = showNotes;
        this.notesViewModel = notesViewModel;
        this.context = context;
        this.position = position;
        this.viewModel = viewModel;
        this.stateRef = stateRef;
    }
}
