/*
 * Dagger factory for the rate screen's controller; each get call asks RateModule.provideController
 * for a new RateController, so instances are not shared.
 */
package com.tellaria.android.application.rate;

import com.airbnb.epoxy.TypedEpoxyController;
import com.quaralia.core.model.structure.AppStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateModule_ProvideControllerFactory implements Factory<TypedEpoxyController<AppStructure>> {
  @Override
  public TypedEpoxyController<AppStructure> get() {
    return provideController();
  }

  public static TypedEpoxyController<AppStructure> provideController() {
    // checkNotNull rejects a null controller with the given message.
    return Preconditions.checkNotNull(RateModule.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
