/*
 * Installs Ktor's ContentNegotiation plugin on the HttpClientConfig it receives and passes
 * VipContentNegotiationConfig to set up JSON.
 */
package com.renrinor.mymed.Vip.model.http;

import functions.Transform;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;

public final class VipClientConfigInit implements Transform {

    @Override
    public final Object invoke(Object obj) {
        ((HttpClientConfig<?>) obj).install(ContentNegotiationKt.getContentNegotiation(), new VipContentNegotiationConfig());
        // Returns Unit, as a Kotlin lambda expects; an argument that is not an HttpClientConfig
        // fails the cast before this point.
        return kotlin.Unit.INSTANCE;
    }
}
