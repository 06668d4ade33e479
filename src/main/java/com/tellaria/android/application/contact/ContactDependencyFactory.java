/*
 * Factory that creates a new ContactRoot on every call, with no inputs of its own.
 */
package com.tellaria.android.application.contact;

import dagger.internal.Factory;

public final class ContactDependencyFactory implements Factory<ContactRoot> {
  @Override
  public ContactRoot get() {
    return create();
  }

  public static ContactRoot create() {
    return new ContactRoot();
  }
}
