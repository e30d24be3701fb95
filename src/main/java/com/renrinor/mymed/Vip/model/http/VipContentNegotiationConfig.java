package com.renrinor.mymed.Vip.model.http;

import functions.Transform;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

/**
 * Bridges a Transform to the JSON setup. The argument must be a ContentNegotiationConfig, or the
 * cast throws.
 */
public final class VipContentNegotiationConfig implements Transform {

    @Override
    public final Object invoke(Object obj) {
        JsonSupportKt.json((ContentNegotiationConfig) obj, JsonSupportKt.getDefaultJson(), ContentType.Application.INSTANCE.getJson());
        return kotlin.Unit.INSTANCE;
    }
}
