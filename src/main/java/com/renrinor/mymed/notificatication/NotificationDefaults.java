/*
 * Holds two string constants, a preference name and a token key, on a singleton with a private
 * constructor.
 */
package com.renrinor.mymed.notificatication;

public final class NotificationDefaults {
    public static final NotificationDefaults INSTANCE = new NotificationDefaults();
    public static final String notificationPreferenceName = "notificationPreference";
    public static final String notificationToken = "notificationToken";

    private NotificationDefaults() {
    }
}
