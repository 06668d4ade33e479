package com.tellaria.android;

import com.tellaria.android.application.notification.NotificationActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for NotificationActivity, created from the activity instance.
 */
public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {

    interface Builder extends AndroidInjector.Factory<NotificationActivity> {
    }
}
