/*
 * Static providers for the contact screen: a new ContactController on each call, and the
 * ContactRoot handed back as the ContactComponent, which it is a subtype of.
 */
package com.tellaria.android.application.contact;

import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.structure.AppStructure;

public abstract class ContactModule {

  static Typed2EpoxyController<AppStructure, AppPreferences> provideController() {
    return new ContactController();
  }

  static ContactComponent provideComponent(ContactRoot root) {
    return root;
  }
}
