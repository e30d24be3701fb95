/*
 * Stateless no-argument callback that returns whatever QuizUiKt.doNothing returns.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import kotlin.jvm.functions.Function0;

public final class QuizEmptyInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return QuizUiKt.doNothing();
    }
}
