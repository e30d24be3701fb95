/*
 * Adapts LoginComposeActivity$onCreate$1$2$2.doNothingForLogin() to a no-argument Function0 and
 * returns its result unchanged.
 */
package com.renrinor.mymed.login.presentation;

import kotlin.jvm.functions.Function0;

public final class LoginStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return LoginComposeActivity$onCreate$1$2$2.doNothingForLogin();
    }
}
