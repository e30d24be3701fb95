/*
 * Captures a Context, a LexiqueViewModale and a MainActivityViewModel. On each invoke it casts the
 * argument to the search text String and calls onSearchChanged with the two view models, the
 * context and the text, in that order.
 */
package com.renrinor.mymed.Lexique.presentation;

import android.content.Context;

import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale;
import com.renrinor.mymed.viewmodel.MainActivityViewModel;

import A6.l_2;

public final class LexiqueSearchChangedAction implements l_2 {
    public final LexiqueViewModale viewModel;
    public final MainActivityViewModel mainViewModel;
    public final Context context;

    /**
     * The constructor takes context, lexique model and main model, but onSearchChanged takes
     * lexique model, main model and context, so the fields carry them across in the new order.
     */
    public LexiqueSearchChangedAction(Context context, LexiqueViewModale lexiqueViewModale, MainActivityViewModel mainActivityViewModel) {
        this.mainViewModel = mainActivityViewModel;
        this.viewModel = lexiqueViewModale;
        this.context = context;
    }



    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        String searchText = (String) obj;
        MainActivityViewModel mainActivityViewModel = this.mainViewModel;
        return LexiqueMedecalKt.onSearchChanged(this.viewModel, mainActivityViewModel, context, searchText);
    }
}
