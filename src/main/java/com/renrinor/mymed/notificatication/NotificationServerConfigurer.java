/*
 * Adapts NotificationServer.DefaultImpls.configureContentNegotiation to l_2. It casts the single
 * argument to Ktor's ContentNegotiation.Config before delegating.
 */
package com.renrinor.mymed.notificatication;

import A6.l_2;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

public final class NotificationServerConfigurer implements l_2 {
    @Override
    public final Object invoke(Object input) {
        return NotificationServer.DefaultImpls.configureContentNegotiation((ContentNegotiation.Config) input);
    }
}
