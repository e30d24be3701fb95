/*
 * A one-argument action whose behaviour is fixed by kind at construction. Kind 0 treats the
 * argument as an h_2 and hands it to adArgument. Every other kind treats it as an HttpClientConfig
 * and applies NotificationServer's default configureHttpClient.
 */
package com.renrinor.mymed.Lexique.presentation;

import com.renrinor.mymed.notificatication.NotificationServer;

import io.ktor.client.HttpClientConfig;

import m2.h_2;

import A6.l_2;

public final class LexiqueHttpConfigAction implements l_2 {
    public final int kind;

    public LexiqueHttpConfigAction(int kind) {
        this.kind = kind;
    }



    @Override
    public final Object invoke(Object obj) {
        // A kind paired with the wrong argument type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                h_2 argumentBuilder = (h_2) obj;
                return LexiqueMedecalKt.adArgument(argumentBuilder);
            default:
                HttpClientConfig $this$configureHttpClient = (HttpClientConfig) obj;
                return NotificationServer.DefaultImpls.configureHttpClient($this$configureHttpClient);
        }
    }
}
