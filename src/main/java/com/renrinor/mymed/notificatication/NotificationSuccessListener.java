/*
 * Bridges an OnSuccessListener to NotificationController.invokeSuccessCallback, passing the stored
 * handler and the task result unchanged.
 */
package com.renrinor.mymed.notificatication;

import A6.l_2;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NotificationSuccessListener implements OnSuccessListener {
    /**
     * Typed as l_2, but always a NotificationTokenHandler, since the constructor accepts only that
     * type; onSuccess casts it back.
     */
    public final l_2 callback;

    public NotificationSuccessListener(NotificationTokenHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        NotificationController.invokeSuccessCallback((NotificationTokenHandler) this.callback, result);
    }
}
