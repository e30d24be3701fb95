/*
 * No-argument callback in which kind decides how payload is read: 0 casts it to QuizViewModel for
 * onPayloadAction, and any other value casts it to Context for onContextAction. The payload's type
 * must therefore match the kind.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import android.content.Context;

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import kotlin.jvm.functions.Function0;

public final class QuizPayloadInvoker implements Function0 {
    public final int kind;
    public final Object payload;

    public QuizPayloadInvoker(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizUiKt$QuizUi$3$5.onPayloadAction((QuizViewModel) this.payload);
            default:
                return QuizUiKt.onContextAction((Context) this.payload);
        }
    }
}
