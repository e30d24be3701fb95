/*
 * Binds a quiz item, a QuizViewModel and a Context into a no-argument Kotlin callback that UI code
 * can fire later without arguments. Its invoke method passes all three to
 * QuizUiKt$ShowAlertQuestionDialog$2.onAlertAction and returns that result.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import android.content.Context;

import com.renrinor.mymed.QSM.Quiz.model.quizItem;
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import kotlin.jvm.functions.Function0;

public final class QuizAlertInvoker implements Function0 {
    public final Context context;
    public final quizItem quizItem;
    public final QuizViewModel viewModel;

    public QuizAlertInvoker(quizItem item, QuizViewModel quizViewModel, Context context) {
        this.quizItem = item;
        this.viewModel = quizViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        QuizViewModel quizViewModel = this.viewModel;
        return QuizUiKt$ShowAlertQuestionDialog$2.onAlertAction(this.quizItem, this.context, quizViewModel);
    }
}
