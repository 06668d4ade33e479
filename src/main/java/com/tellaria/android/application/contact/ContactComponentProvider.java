/*
 * Factory that takes a ContactRoot from its provider and passes it to ContactModule, which returns
 * that same object as the ContactComponent.
 */
package com.tellaria.android.application.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactComponentProvider implements Factory<ContactComponent> {
  private final Provider<ContactRoot> contactRootProvider;

  public ContactComponentProvider(Provider<ContactRoot> contactRootProvider) {
    this.contactRootProvider = contactRootProvider;
  }

  @Override
  public ContactComponent get() {
    return provide(contactRootProvider.get());
  }

  /**
   * Accepts Object and casts it, so anything other than a ContactRoot throws ClassCastException. A
   * null root gets through the cast and the module call, then fails the null check with a
   * NullPointerException.
   */
  public static ContactComponent provide(Object contactRoot) {
    final ContactRoot root = ((ContactRoot) contactRoot);
    final ContactComponent proxy = ContactModule.provideComponent(root);
    Preconditions.checkNotNull(root, "Cannot return null from a non-@Nullable @Provides method");
    return proxy;
  }
}
