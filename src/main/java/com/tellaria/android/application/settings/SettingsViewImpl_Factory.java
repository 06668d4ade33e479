/*
 * Dagger factory that returns a new SettingsViewImpl on every get call through newInstance.
 */
package com.tellaria.android.application.settings;

import dagger.internal.Factory;

public final class SettingsViewImpl_Factory implements Factory<SettingsViewImpl> {
  @Override
  public SettingsViewImpl get() {
    return newInstance();
  }

  public static SettingsViewImpl newInstance() {
    return new SettingsViewImpl();
  }
}
