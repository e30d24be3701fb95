/*
 * Routes one argument to one of three targets chosen by kind at construction. Kind 0 passes an h_2
 * to androidDeveloperArgument. Kind 1 passes an Integer to BackgroundUpdateHappenKt.negate. Any
 * other value passes an HttpClientConfig to MainActivityViewModel.configureHttpClient.
 */
package com.renrinor.mymed.Lexique.presentation;

import com.renrinor.mymed.QSM.Quiz.view.components.BackgroundUpdateHappenKt;
import com.renrinor.mymed.viewmodel.MainActivityViewModel;

import io.ktor.client.HttpClientConfig;

import m2.h_2;

import A6.l_2;

public final class LexiqueMultiAction implements l_2 {
    public final int kind;

    public LexiqueMultiAction(int kind) {
        this.kind = kind;
    }



    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                h_2 argumentBuilder = (h_2) obj;
                return LexiqueMedecalKt.androidDeveloperArgument(argumentBuilder);
            case 1:
                // The cast keeps the value boxed, so a null argument reaches negate as null
                // instead of failing here.
                Integer it = (Integer) obj;
                return BackgroundUpdateHappenKt.negate(it);
            default:
                HttpClientConfig $this$configureHttpClient = (HttpClientConfig) obj;
                return MainActivityViewModel.configureHttpClient($this$configureHttpClient);
        }
    }
}
