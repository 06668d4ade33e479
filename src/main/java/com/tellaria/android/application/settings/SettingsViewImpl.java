/*
 * Empty SettingsView implementation, built with no dependencies by SettingsViewImpl_Factory.
 */
package com.tellaria.android.application.settings;

public class SettingsViewImpl implements SettingsView {

}
