/*
 * Forwards a ContentNegotiation.Config argument to newIdeaViewModel$sendMessage$1.configureJson
 * and returns its result unchanged to the caller.
 */
package com.renrinor.mymed.Idea;

import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

public final class IdeaContentConfigurer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return newIdeaViewModel$sendMessage$1.configureJson((ContentNegotiation.Config) obj);
    }
}
