/*
 * Binds an index to the lexique and main view models. A later invoke with no arguments calls
 * selectTap with the view model, the stored index and the main view model, and returns its result.
 */
package com.renrinor.mymed.Lexique.presentation;

import A6.a_2;

import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale;
import com.renrinor.mymed.viewmodel.MainActivityViewModel;

public final class LexiqueTapAction implements a_2 {
    public final LexiqueViewModale viewModel;
    /**
     * Set at construction, so every invoke of one instance selects the same index.
     */
    public final int index;
    public final MainActivityViewModel mainViewModel;

    public LexiqueTapAction(LexiqueViewModale lexiqueViewModale, int index, MainActivityViewModel mainActivityViewModel) {
        this.viewModel = lexiqueViewModale;
        this.index = index;
        this.mainViewModel = mainActivityViewModel;
    }



    @Override
    public final Object invoke() {
        int index = this.index;
        MainActivityViewModel mainViewModel = this.mainViewModel;
        return LexiqueMedecalKt$Tap$1.selectTap(this.viewModel, index, mainViewModel);
    }
}
