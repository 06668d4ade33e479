/*
 * Dagger factory that supplies SettingsView by taking a SettingsViewImpl from the given provider
 * and passing it through SettingsModule.bindSettingsView, which returns the same object.
 */
package com.tellaria.android.application.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_BindSettingsViewFactory implements Factory<SettingsView> {
  private final Provider<SettingsViewImpl> implProvider;

  public SettingsModule_BindSettingsViewFactory(Provider<SettingsViewImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public SettingsView get() {
    return bindSettingsView(implProvider.get());
  }

  public static SettingsView bindSettingsView(Object impl) {
    // The cast requires impl to be a SettingsViewImpl; checkNotNull throws with this message if
    // the bound result is null.
    return Preconditions.checkNotNull(SettingsModule.bindSettingsView((SettingsViewImpl) impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
