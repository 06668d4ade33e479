/*
 * Dagger module methods that supply the About screen's controller and its presenter.
 */
package com.tellaria.android.application.about;

import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.structure.AppStructure;

public abstract class AboutModule {

  static Typed2EpoxyController<AppStructure, AppPreferences> provideController() {
    return new AboutController();
  }

  /**
   * Binds the AboutPresenter interface to the AboutPresenterImpl instance it is handed.
   */
  static AboutPresenter providePresenter(AboutPresenterImpl presenterImpl) {
    return presenterImpl;
  }
}
