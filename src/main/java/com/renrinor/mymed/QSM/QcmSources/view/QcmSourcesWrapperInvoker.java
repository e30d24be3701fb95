/*
 * Wraps a delegate with a selector; invoke() hands the delegate to one of three helpers and
 * returns whatever that helper returns.
 */
package com.renrinor.mymed.QSM.QcmSources.view;

import A6.a_2;

import com.renrinor.mymed.Vip.view.VipMainKt;
import com.renrinor.mymed.login.presentation.LoginComposeActivityKt;

public final class QcmSourcesWrapperInvoker implements a_2 {
    public final a_2 delegate;
    // Picks which call invoke() makes.
    public final int selector;

    public QcmSourcesWrapperInvoker(a_2 delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // No cast is made, so any delegate fits every branch; 0 and 1 pick the QsmChoseSourceUiKt
        // and VipMainKt helpers, and any other value the LoginComposeActivityKt one.
        switch (this.selector) {
            case 0:
                return QsmChoseSourceUiKt.invokeDismissRequest(this.delegate);
            case 1:
                return VipMainKt.invokeSelected(this.delegate);
            default:
                return LoginComposeActivityKt.runGoogleButtonCallback(this.delegate);
        }
    }
}
