/*
 * Function1 used as a configuration block. Id 0 configures JSON on a content-negotiation config,
 * and any other id works on a TransformBuilder for a VIP slide-in.
 */
package com.renrinor.mymed.Reports;

import com.renrinor.mymed.Vip.view.VipMainKt;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

import kotlin.jvm.functions.Function1;

import transform.TransformBuilder;

public final class ReportsClientAction implements Function1 {
    public final int id;

    public ReportsClientAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 installs JSON serialization on a ContentNegotiationConfig. Any other id expects a
        // TransformBuilder and negates a slide-in offset.
        switch (this.id) {
            case 0:
                ContentNegotiationConfig config = (ContentNegotiationConfig) obj;
                ReportsController.INSTANCE.configureJsonSerialization(config);
                // configureJsonSerialization's result is not returned, so the block always yields
                // Unit, as a Kotlin Unit-returning lambda must.
                return kotlin.Unit.INSTANCE;
            default:
                TransformBuilder builder = (TransformBuilder) obj;
                // Unlike case 0, this passes the helper's own return value back to the caller.
                return VipMainKt.negateSlideInOffset(builder);
        }
    }
}
