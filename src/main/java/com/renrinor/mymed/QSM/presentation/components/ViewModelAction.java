/*
 * No-argument action whose id picks the call. Id 0 treats the stored object as a QuizViewModel for
 * QuizUiVerticalKt.handleQuizViewModelAction. Any other id treats it as a Context and returns
 * MainActivityViewModel.createCredentialManager for it.
 */
package com.renrinor.mymed.QSM.presentation.components;

import android.content.Context;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;
import com.renrinor.mymed.viewmodel.MainActivityViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int id;
    /**
     * Holds a QuizViewModel for id 0 and a Context for any other id.
     */
    public final Object viewModel;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return QuizUiVerticalKt.handleQuizViewModelAction((QuizViewModel) this.viewModel);
            default:
                return MainActivityViewModel.createCredentialManager((Context) this.viewModel);
        }
    }

    public ViewModelAction(Object viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }
}
