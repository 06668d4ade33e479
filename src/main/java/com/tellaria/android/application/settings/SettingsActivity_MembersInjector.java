/*
 * Dagger members injector for SettingsActivity in which each static method writes one dependency
 * straight into a package-private field of the activity. injectMembers leaves the instance
 * untouched, so the fields hold values only after the static inject methods are called.
 */
package com.tellaria.android.application.settings;

import com.tellaria.android.OfflineSwitchController;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OfflinePageClient;

import dagger.MembersInjector;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {

    /**
     * A plain field write with no null check; it compiles only because the activity's fields are
     * package-private and in the same package.
     */
    public static void injectStructure(SettingsActivity instance, AppStructure structure) {
        instance.structure = structure;
    }

    public static void injectPreferences(SettingsActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectClient(SettingsActivity instance, OfflinePageClient client) {
        instance.client = client;
    }

    public static void injectFlow(SettingsActivity instance, OfflineSwitchController flow) {
        instance.flow = flow;
    }

    // Members are set through the static inject methods.
    @Override
    public void injectMembers(SettingsActivity instance) {
    }
}
