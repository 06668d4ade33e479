package com.tellaria.android.application.notification;

public final class NotificationFactory implements h.c.c<NotificationViewImpl> {

    /**
     * Returns a new instance on every call.
     */
    public static NotificationViewImpl newInstance() {
        return new NotificationViewImpl();
    }
}
