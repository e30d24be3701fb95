/*
 * One-argument mapper in which kind chooses the branch. Kind 0 maps a QSMProposition through
 * propositionKey, 1 passes an h_2 to configureSourceArgument and 2 passes an Integer to
 * onVipItemSelected. Every other kind, negatives included, passes an r.n_2 to handleLoginResult.
 * The argument must match the type its branch casts to.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import com.renrinor.mymed.QSM.Quiz.model.QSMProposition;
import com.renrinor.mymed.QSM.presentation.QsmChoseModelKt;
import com.renrinor.mymed.Vip.view.VipMainKt;
import com.renrinor.mymed.login.presentation.LoginComposeActivityKt;

import kotlin.jvm.functions.Function1;

import m2.h_2;

public final class QuizResultMapper implements Function1 {
    public final int kind;

    public QuizResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QuizUiKt.propositionKey((QSMProposition) obj);
            case 1:
                return QsmChoseModelKt.configureSourceArgument((h_2) obj);
            case 2:
                return VipMainKt.onVipItemSelected((Integer) obj);
            default:
                return LoginComposeActivityKt.handleLoginResult((r.n_2) obj);
        }
    }
}
