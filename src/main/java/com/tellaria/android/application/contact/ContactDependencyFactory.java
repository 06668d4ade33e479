package com.tellaria.android.application.contact;

public final class ContactDependencyFactory implements h.c.c<ContactRoot> {
  public static ContactRoot create() {
    // Every call returns a fresh ContactRoot. Nothing is cached.
    final ContactRoot callSuper = new ContactRoot();
    return callSuper;
  }
}
