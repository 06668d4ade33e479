package com.tellaria.android.application.rate;

import com.airbnb.epoxy.TypedEpoxyController;
import com.quaralia.core.model.structure.AppStructure;

import h.c.Factory;
import h.c.Preconditions;

public final class RateModule_ProvideControllerFactory implements Factory<TypedEpoxyController<AppStructure>> {
  public static TypedEpoxyController<AppStructure> provideController() {
    // RateModule.provideController creates a new RateController on every call, so each caller gets
    // its own instance.
    return Preconditions.checkNotNull(RateModule.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
