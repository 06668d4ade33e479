package com.tellaria.android;

import com.tellaria.android.application.settings.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for SettingsActivity, created from the activity instance.
 */
public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    interface Builder extends AndroidInjector.Factory<SettingsActivity> {
    }
}
