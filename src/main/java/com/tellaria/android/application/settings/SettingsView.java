package com.tellaria.android.application.settings;

/**
 * View contract of the settings screen.
 */

public interface SettingsView {

}
