package com.tellaria.android.application.contact;

public final class ContactComponentProvider implements h.c.c<ContactComponent> {
  public static ContactComponent provide(Object contactRoot) {
    // The cast throws ClassCastException when the argument is not a ContactRoot.
    final ContactRoot root = ((ContactRoot) contactRoot);
    final ContactComponent proxy = ContactModule.provideComponent(root);
    h.c.e_2.a(root, "Cannot return null from a non-@Nullable @Provides method");
    return proxy;
  }
}
