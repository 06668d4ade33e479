package com.tellaria.android.application.settings;

/**
 * Provides the view implementation of the settings screen.
 */
public abstract class SettingsModule {

    /**
     * The given implementation is returned unchanged, exposed as the SettingsView interface.
     */
    static SettingsView bindSettingsView(SettingsViewImpl impl) {
        return impl;
    }
}
