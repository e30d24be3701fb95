package com.renrinor.mymed.login.presentation;

import kotlin.jvm.functions.Function0;

public final class LoginUiAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Takes target before kind. For kind 0, target must be a Function0. For any other kind it must be a
     * LoginComposeActivity.
     */
    public LoginUiAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0 wraps a button callback, any other kind builds the auth client for the activity
        switch (kind) {
            case 0:
                return LoginComposeActivityKt$LoginVerticalUi$1$4.runGoogleButtonCallback((Function0) this.target);
            default:
                return LoginComposeActivity.createGoogleAuthUiClient((LoginComposeActivity) this.target);
        }
    }
}
