package com.tellaria.android.application.settings;

import h.c.Factory;
import h.c.Preconditions;

public final class SettingsModule_BindSettingsViewFactory implements Factory<SettingsView> {
  /**
   * impl is cast to SettingsViewImpl, so any other type throws ClassCastException here.
   */
  public static SettingsView bindSettingsView(Object impl) {
    return Preconditions.checkNotNull(SettingsModule.bindSettingsView((SettingsViewImpl) impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
