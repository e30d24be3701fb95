/*
 * Holds one static callback built when the class loads, wrapping AddFacultyHint.INSTANCE. Every
 * read of lambda_1 or its getter yields that same object unless the public field is reassigned.
 */
package com.renrinor.mymed.Tools.TimerUntillExame;

public final class ComposableSingletons$TimerUiKt {

    public static final com.renrinor.mymed.Tools.TimerUntillExame.ComposableSingletons$TimerUiKt INSTANCE;

    public static A6.p_2<T.j_2, java.lang.Integer, n6.D_2> lambda_1;

    static {
        INSTANCE = new com.renrinor.mymed.Tools.TimerUntillExame.ComposableSingletons$TimerUiKt();
        lambda_1 = new b0.a_2(false, 359353546, com.renrinor.mymed.Tools.TimerUntillExame.AddFacultyHint.INSTANCE);
    }

    public ComposableSingletons$TimerUiKt() {
    }

    public final A6.p_2<T.j_2, java.lang.Integer, n6.D_2> getLambda_1$app_release() {
        return lambda_1;
    }
}
