package com.renrinor.mymed.login.presentation;

import A6.l_2;

public final class LoginIntegerMapper implements l_2 {
    @Override
    public final Object invoke(Object input) {
        return LoginComposeActivityKt.identity((Integer) input);
    }
}
