/*
 * No-argument callback over one QuizViewModel: kind 0 runs onStateSectionAction, any other kind
 * runs QuizUiKt.onStateAction, and the result is returned.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import kotlin.jvm.functions.Function0;

public final class QuizStateInvoker implements Function0 {
    public final int kind;
    public final QuizViewModel viewModel;

    public QuizStateInvoker(QuizViewModel quizViewModel, int i) {
        this.kind = i;
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizUiKt$QuizUi$3$5.onStateSectionAction(this.viewModel);
            default:
                return QuizUiKt.onStateAction(this.viewModel);
        }
    }
}
