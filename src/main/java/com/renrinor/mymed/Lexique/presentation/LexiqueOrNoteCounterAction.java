/*
 * One class serves both the lexique screen and the note counter screen. The constructor stores a
 * P_2 view model and an untyped context object, and invoke casts both according to kind before
 * passing them on with the incoming list scope. Callers must pair kind 0 with a LexiqueViewModale
 * and an I_2, and any other kind with a NoteCounterViewModel and an Android Context, or the casts
 * throw.
 */
package com.renrinor.mymed.Lexique.presentation;

import android.content.Context;

import androidx.lifecycle.P_2;

import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale;
import com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUiKt;
import com.renrinor.mymed.Tools.NoteCounter.viewmodel.NoteCounterViewModel;

import m2.I_2;

import z.A_2;

import A6.l_2;

public final class LexiqueOrNoteCounterAction implements l_2 {
    public final int kind;
    public final P_2 viewModel;
    /**
     * Typed as Object because it holds an I_2 for kind 0 and a Context for every other kind.
     */
    public final Object context;

    public LexiqueOrNoteCounterAction(P_2 viewModel, Object context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }



    @Override
    public final Object invoke(Object obj) {
        // kind 0 builds the lexique list, any other kind the note counter list
        switch (this.kind) {
            case 0:
                I_2 navController = (I_2) this.context;
                A_2 listScope = (A_2) obj;
                return LexiqueMedecalKt.addEtymologyItems((LexiqueViewModale) this.viewModel, navController, listScope);
            default:
                Context context = (Context) this.context;
                A_2 noteListScope = (A_2) obj;
                return NoteCounterUiKt.noteListContent((NoteCounterViewModel) this.viewModel, context, noteListScope);
        }
    }
}
