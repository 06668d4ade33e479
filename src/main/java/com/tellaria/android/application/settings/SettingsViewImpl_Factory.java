package com.tellaria.android.application.settings;

import h.c.Factory;

public final class SettingsViewImpl_Factory implements Factory<SettingsViewImpl> {
  /**
   * This returns a new instance on every call, so no instance is shared.
   */
  public static SettingsViewImpl newInstance() {
    return new SettingsViewImpl();
  }
}
