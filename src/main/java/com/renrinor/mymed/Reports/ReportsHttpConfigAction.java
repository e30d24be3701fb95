/*
 * Kotlin Function1 used as an HttpClientConfig block; its argument must be an HttpClientConfig or
 * the cast throws.
 */
package com.renrinor.mymed.Reports;

import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function1;

/**
 * Passes the client configuration block on to ReportsController.installContentNegotiation.
 */
public final class ReportsHttpConfigAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        HttpClientConfig config = (HttpClientConfig) obj;
        ReportsController.INSTANCE.installContentNegotiation(config);
        // Unit is returned because the controller call's result is ignored.
        return kotlin.Unit.INSTANCE;
    }
}
