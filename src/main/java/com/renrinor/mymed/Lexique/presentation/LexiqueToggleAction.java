/*
 * Forwards each boolean it receives to onSearchStateChange, together with the captured
 * LexiqueViewModale.
 */
package com.renrinor.mymed.Lexique.presentation;

import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale;

import A6.l_2;

public final class LexiqueToggleAction implements l_2 {
    public final LexiqueViewModale viewModel;

    public LexiqueToggleAction(LexiqueViewModale lexiqueViewModale) {
        this.viewModel = lexiqueViewModale;
    }



    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException instead of reaching the view
        // model.
        boolean it = (Boolean) obj;
        return LexiqueMedecalKt.onSearchStateChange(this.viewModel, it);
    }
}
