/*
 * Captures the activity, preferences, two LoginModelView instances and the AppViewModel. When
 * invoked with a GoogleIdTokenCredential, it passes all six values to
 * LoginComposeActivity$onCreate$1$2$2.handleGoogleSignInResult and returns that call's result.
 */
package com.renrinor.mymed.login.presentation;

import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;

import com.renrinor.mymed.Core.viewmodel.AppViewModel;
import com.renrinor.mymed.login.viewmodel.LoginModelView;

public final class LoginSignInInvoker implements Function1 {
    public final LoginComposeActivity activity;
    public final SharedPreferences preferences;
    public final LoginModelView primaryViewModel;
    public final LoginModelView secondaryViewModel;
    public final AppViewModel appViewModel;

    /**
     * The constructor order (primary, activity, appViewModel, secondary, preferences) differs from
     * the order used in invoke. Both view models share one type, so swapping them still compiles.
     */
    public LoginSignInInvoker(LoginModelView primaryViewModel, LoginComposeActivity activity, AppViewModel appViewModel, LoginModelView secondaryViewModel, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
        this.primaryViewModel = primaryViewModel;
        this.secondaryViewModel = secondaryViewModel;
        this.appViewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        // Any argument that is not a GoogleIdTokenCredential throws ClassCastException here; null
        // passes the cast.
        com.google.android.libraries.identity.googleid.GoogleIdTokenCredential result = (com.google.android.libraries.identity.googleid.GoogleIdTokenCredential) input;
        return LoginComposeActivity$onCreate$1$2$2.handleGoogleSignInResult(this.activity, this.preferences, this.primaryViewModel, this.secondaryViewModel, this.appViewModel, result);
    }
}
