/*
 * Sets the activity's structure and preferences from two static methods that write its
 * package-visible fields directly; injectMembers itself assigns nothing.
 */
package com.tellaria.android.application.notification;

import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;

import dagger.MembersInjector;

public final class NotificationActivityMembersInjector implements MembersInjector<NotificationActivity> {

    /**
     * Must run before the activity's onResume, which reads appStructure and preferences without
     * null checks.
     */
    public static void injectAppStructure(NotificationActivity instance, AppStructure appStructure) {
        instance.appStructure = appStructure;
    }

    public static void injectPreferences(NotificationActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    // Members are set through the static inject methods.
    @Override
    public void injectMembers(NotificationActivity instance) {
    }

}
