/*
 * Adapts QcmSourcesViewModel.configureContentNegotiation to a Kotlin Function1, casting the single
 * argument to ContentNegotiation.Config and returning the call's result.
 */
package com.renrinor.mymed.QSM.QcmSources.viewmodel;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

import kotlin.jvm.functions.Function1;

public final class ContentNegotiationConfigInstaller implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return QcmSourcesViewModel.configureContentNegotiation((ContentNegotiation.Config) obj);
    }
}
