package com.tellaria.android.application.contact;

import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.structure.AppStructure;

public final class ContactControllerProvider implements h.c.c<Typed2EpoxyController<AppStructure, AppPreferences>> {
  public static Typed2EpoxyController<AppStructure, AppPreferences> provide() {
    // Every call builds a new ContactController, so no instance is shared between activities.
    final Typed2EpoxyController<AppStructure, AppPreferences> proxy = ContactModule.provideController();
    h.c.e_2.a(proxy, "Cannot return null from a non-@Nullable @Provides method");
    return proxy;
  }
}
