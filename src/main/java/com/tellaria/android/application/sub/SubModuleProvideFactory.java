/*
 * Dagger factory that takes a component implementation from its provider and returns it through
 * the module binding as a SubActivityComponent.
 */
package com.tellaria.android.application.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubModuleProvideFactory implements Factory<SubActivityComponent> {
  private final Provider<SubActivityComponentImpl> componentProvider;

  public SubModuleProvideFactory(Provider<SubActivityComponentImpl> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static SubActivityComponent provideComponent(SubActivityComponentImpl component) {
    SubModule.provideComponent(component);
    // A null component fails here with the given message instead of being returned.
    Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
    return component;
  }

  @Override
  public SubActivityComponent get() {
    return provideComponent(componentProvider.get());
  }
}
