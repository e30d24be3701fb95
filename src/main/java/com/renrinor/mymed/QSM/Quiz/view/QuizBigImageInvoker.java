/*
 * One no-argument callback class that covers two actions, chosen by kind; invoke casts the stored
 * payload to the type that action takes.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import kotlin.jvm.functions.Function0;

public final class QuizBigImageInvoker implements Function0 {
    public final int kind;
    public final Object payload;

    public QuizBigImageInvoker(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a Function0 payload for invokeBigImageCallback; any other kind casts it to
        // QuizViewModel for onBigImageAction, so a mismatched payload throws ClassCastException.
        switch (this.kind) {
            case 0:
                return QuizUiKt$ShowBigImageInModal$2.invokeBigImageCallback((Function0) this.payload);
            default:
                return QuizUiKt.onBigImageAction((QuizViewModel) this.payload);
        }
    }
}
