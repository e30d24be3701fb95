/*
 * Wraps QcmSourcesViewModel.configureHttpClient as a Kotlin Function1 that casts its argument to
 * HttpClientConfig and returns the call's result.
 */
package com.renrinor.mymed.QSM.QcmSources.viewmodel;

import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function1;

public final class HttpClientConfigInstaller implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return QcmSourcesViewModel.configureHttpClient((HttpClientConfig) obj);
    }
}
