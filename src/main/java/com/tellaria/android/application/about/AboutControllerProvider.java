/*
 * Dagger factory that supplies the About screen's Epoxy controller by calling
 * AboutModule.provideController and rejecting a null result.
 */
package com.tellaria.android.application.about;

import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.structure.AppStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutControllerProvider implements Factory<Typed2EpoxyController<AppStructure, AppPreferences>> {
  @Override
  public Typed2EpoxyController<AppStructure, AppPreferences> get() {
    return provideController();
  }

  public static Typed2EpoxyController<AppStructure, AppPreferences> provideController() {
    // If the module method returned null, checkNotNull would throw NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(AboutModule.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
