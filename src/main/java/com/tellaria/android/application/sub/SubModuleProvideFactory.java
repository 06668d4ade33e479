package com.tellaria.android.application.sub;

public final class SubModuleProvideFactory implements h.c.c<SubActivityComponent> {
  public static SubActivityComponent provideComponent(SubActivityComponentImpl component) {
    SubModule.provideComponent(component);
    // Throws with this message if the component is null.
    h.c.e_2.a(component, "Cannot return null from a non-@Nullable @Provides method");
    return component;
  }
}
