/*
 * Keeps a Context and a token string. When invoked, it hands both, together with the Void-cast
 * input, to NotificationController.saveTopicSubscription.
 */
package com.renrinor.mymed.notificatication;

import A6.l_2;

import android.content.Context;

public final class NotificationTokenHandler implements l_2 {
    public final Context context;
    public final String token;

    public NotificationTokenHandler(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public final Object invoke(Object input) {
        String token = this.token;
        // The cast accepts only null or a Void; any other argument throws ClassCastException.
        Void result = (Void) input;
        return NotificationController.saveTopicSubscription(this.context, token, result);
    }
}
