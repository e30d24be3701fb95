/*
 * No-argument callback over one QuizViewModel in which kind picks the action: 0 calls
 * onNestedQuizAction and any other value calls QuizUiKt.onDialogAction. Each call's result is
 * returned unchanged.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import kotlin.jvm.functions.Function0;

public final class QuizDialogInvoker implements Function0 {
    public final int kind;
    public final QuizViewModel viewModel;

    public QuizDialogInvoker(QuizViewModel quizViewModel, int i) {
        this.kind = i;
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizUiKt$QuizUi$3$2$1$1$3$1.onNestedQuizAction(this.viewModel);
            default:
                return QuizUiKt.onDialogAction(this.viewModel);
        }
    }
}
