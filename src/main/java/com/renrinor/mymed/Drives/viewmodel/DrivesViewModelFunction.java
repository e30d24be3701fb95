/*
 * Kind 0 installs Ktor ContentNegotiation on an HttpClientConfig, configuring it through
 * DrivesContentSwitch(0) so JSON is registered, and returns Unit. Any other kind passes a T_2
 * argument to MoreChoseToolKt.configureOptions.
 */
package com.renrinor.mymed.Drives.viewmodel;

import A6.Function1;

import com.renrinor.mymed.Tools.MoreChoseToolKt;

import io.ktor.client.HttpClientConfig;

import m2.T_2;

public final class DrivesViewModelFunction implements Function1 {
    public final int kind;

    public DrivesViewModelFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((HttpClientConfig<?>) obj).install(io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt.getContentNegotiation(), new DrivesContentSwitch(0)); return kotlin.Unit.INSTANCE;
            default:
                // A non-T_2 argument here fails the cast with ClassCastException.
                return MoreChoseToolKt.configureOptions((T_2) obj);
        }
    }
}
