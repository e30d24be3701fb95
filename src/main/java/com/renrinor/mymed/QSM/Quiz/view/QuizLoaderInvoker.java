/*
 * No-argument callback over one QuizViewModel in which kind picks the action: 0 calls
 * QuizUiKt.hideWhyDialog and any other value calls QuizUiVerticalKt.onVerticalQuizAction. The
 * result is returned unchanged.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;
import com.renrinor.mymed.QSM.presentation.components.QuizUiVerticalKt;

import kotlin.jvm.functions.Function0;

public final class QuizLoaderInvoker implements Function0 {
    public final int kind;
    public final QuizViewModel viewModel;

    public QuizLoaderInvoker(QuizViewModel quizViewModel, int i) {
        this.kind = i;
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizUiKt.hideWhyDialog(this.viewModel);
            default:
                return QuizUiVerticalKt.onVerticalQuizAction(this.viewModel);
        }
    }
}
