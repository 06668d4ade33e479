/*
 * Supplies a new NotificationViewImpl on every get call, with no caching.
 */
package com.tellaria.android.application.notification;

import dagger.internal.Factory;

public final class NotificationFactory implements Factory<NotificationViewImpl> {

    @Override
    public NotificationViewImpl get() {
        return newInstance();
    }

    public static NotificationViewImpl newInstance() {
        return new NotificationViewImpl();
    }
}
