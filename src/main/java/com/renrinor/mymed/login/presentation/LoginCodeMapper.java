/*
 * A Function1 that casts its argument to Integer and returns LoginComposeActivityKt.negate of it;
 * non-Integer input throws.
 */
package com.renrinor.mymed.login.presentation;

import kotlin.jvm.functions.Function1;

public final class LoginCodeMapper implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return LoginComposeActivityKt.negate((Integer) input);
    }
}
