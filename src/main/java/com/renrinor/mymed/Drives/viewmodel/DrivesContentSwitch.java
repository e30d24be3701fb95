/*
 * Acts as a two-mode function object whose mode is fixed at construction. Kind 0 registers the
 * kotlinx JSON converter on a Ktor content-negotiation config, using Ktor's default Json for
 * application/json, and returns Unit. Every other kind returns VipMainKt.offsetFor of an Integer
 * argument.
 */
package com.renrinor.mymed.Drives.viewmodel;

import A6.Function1;

import com.renrinor.mymed.Vip.view.VipMainKt;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

public final class DrivesContentSwitch implements Function1 {
    /**
     * Only the value 0 selects JSON registration, and any other value selects the offset lookup.
     */
    public final int kind;

    public DrivesContentSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object contentResult;
        Object vipResult;
        // Kind 0 expects a ContentNegotiationConfig; any other kind casts to Integer, so a
        // mismatched argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                // The config is changed in place, so Unit is the only thing handed back.
                io.ktor.serialization.kotlinx.json.JsonSupportKt.json((io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig) obj, io.ktor.serialization.kotlinx.json.JsonSupportKt.getDefaultJson(), io.ktor.http.ContentType.Application.INSTANCE.getJson()); contentResult = kotlin.Unit.INSTANCE;
                return contentResult;
            default:
                vipResult = VipMainKt.offsetFor((Integer) obj);
                return vipResult;
        }
    }
}
