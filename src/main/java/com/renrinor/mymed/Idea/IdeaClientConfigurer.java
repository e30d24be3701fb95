/*
 * Forwards an HttpClientConfig argument to newIdeaViewModel$sendMessage$1.configureClient and
 * returns whatever that call produces.
 */
package com.renrinor.mymed.Idea;

import kotlin.jvm.functions.Function1;

import io.ktor.client.HttpClientConfig;

public final class IdeaClientConfigurer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return newIdeaViewModel$sendMessage$1.configureClient((HttpClientConfig) obj);
    }
}
