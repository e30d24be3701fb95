/*
 * Captures the lexique and main view models with a Context. Each String passed to invoke is then
 * forwarded as the new search word to onSearchTextValueChanged, together with them.
 */
package com.renrinor.mymed.Lexique.presentation;

import android.content.Context;

import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale;
import com.renrinor.mymed.viewmodel.MainActivityViewModel;

import A6.l_2;

public final class LexiqueSearchAction implements l_2 {
    public final LexiqueViewModale viewModel;
    public final MainActivityViewModel mainViewModel;
    public final Context context;

    public LexiqueSearchAction(Context context, LexiqueViewModale lexiqueViewModale, MainActivityViewModel mainActivityViewModel) {
        this.viewModel = lexiqueViewModale;
        this.mainViewModel = mainActivityViewModel;
        this.context = context;
    }



    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        // A non-String argument fails the cast, while a null passes through unchanged to
        // onSearchTextValueChanged.
        String word = (String) obj;
        return LexiqueMedecalKt.onSearchTextValueChanged(this.viewModel, this.mainViewModel, context, word);
    }
}
