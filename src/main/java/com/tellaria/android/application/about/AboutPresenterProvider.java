/*
 * Dagger factory for AboutPresenter that creates a new AboutPresenterImpl on each get and passes
 * it through AboutModule.providePresenter.
 */
package com.tellaria.android.application.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutPresenterProvider implements Factory<AboutPresenter> {
  @Override
  public AboutPresenter get() {
    return providePresenter(new AboutPresenterImpl());
  }

  public static AboutPresenter providePresenter(Object presenterImpl) {
    // The argument is cast to AboutPresenterImpl, so any other object type throws
    // ClassCastException; a null result throws NullPointerException.
    return Preconditions.checkNotNull(AboutModule.providePresenter((AboutPresenterImpl) presenterImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
