/*
 * Factory for the contact screen's Epoxy controller that delegates to ContactModule, which returns
 * a new ContactController on every call.
 */
package com.tellaria.android.application.contact;

import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.structure.AppStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactControllerProvider implements Factory<Typed2EpoxyController<AppStructure, AppPreferences>> {
  @Override
  public Typed2EpoxyController<AppStructure, AppPreferences> get() {
    return provide();
  }

  /**
   * If the module result were null, the check would throw a NullPointerException with the given
   * message. The controller is returned typed only by its two data types.
   */
  public static Typed2EpoxyController<AppStructure, AppPreferences> provide() {
    final Typed2EpoxyController<AppStructure, AppPreferences> proxy = ContactModule.provideController();
    Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
    return proxy;
  }
}
