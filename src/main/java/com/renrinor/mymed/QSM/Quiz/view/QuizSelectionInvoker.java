/*
 * No-argument callback holding two objects whose types depend on kind. For 0, first is a Function0
 * and second an n0_2, both passed to onSelectionAction; otherwise first is a QuizViewModel and
 * second a Context, both passed to onQuizContextAction.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import T.n0_2;

import android.content.Context;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import kotlin.jvm.functions.Function0;

public final class QuizSelectionInvoker implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * Unlike the other invokers, this constructor takes kind as its first argument.
     */
    public QuizSelectionInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CustomSelectionContainerKt$CustomSelectionContainer$1$5.onSelectionAction((Function0) this.first, (n0_2) this.second);
            default:
                return QuizUiKt$QuizUi$3$2.onQuizContextAction((QuizViewModel) this.first, (Context) this.second);
        }
    }
}
