package com.renrinor.mymed.Vip.model.http;

import functions.Transform;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

/**
 * Bridges a Transform to the JSON setup. The argument must be a ContentNegotiation.Config, or the
 * cast throws.
 */
public final class VipContentNegotiationConfig implements Transform {

    @Override
    public final Object invoke(Object obj) {
        return VipConnections.DefaultImpls.configureJson((ContentNegotiation.Config) obj);
    }
}
