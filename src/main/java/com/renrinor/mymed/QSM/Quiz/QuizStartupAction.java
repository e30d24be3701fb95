/*
 * Wraps QuizActivity$onCreate$1$1$1$3.rememberHasUpdatedQcm as a no-argument Kotlin Function0
 * returning its result.
 */
package com.renrinor.mymed.QSM.Quiz;

import kotlin.jvm.functions.Function0;

public final class QuizStartupAction implements Function0 {
    @Override
    public final Object invoke() {
        return QuizActivity$onCreate$1$1$1$3.rememberHasUpdatedQcm();
    }
}
