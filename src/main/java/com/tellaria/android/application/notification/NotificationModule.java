/*
 * Binds the NotificationView type to its NotificationViewImpl instance unchanged.
 */
package com.tellaria.android.application.notification;

public abstract class NotificationModule {

    static NotificationView provideActivity(NotificationViewImpl activity) {
        return activity;
    }

}
