package com.renrinor.mymed.login.presentation;

import A6.a_2;

/**
 * Captures no state. Every invoke delegates to doNothing and returns its result.
 */
public final class LoginActionSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return LoginComposeActivity$onCreate$1$2$2.doNothing();
    }
}
