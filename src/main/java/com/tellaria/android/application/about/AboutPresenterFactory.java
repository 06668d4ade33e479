/*
 * Dagger factory that returns a new AboutPresenterImpl on every get call.
 */
package com.tellaria.android.application.about;

import dagger.internal.Factory;

public final class AboutPresenterFactory implements Factory<AboutPresenterImpl> {
  @Override
  public AboutPresenterImpl get() {
    return providePresenterImpl();
  }

  public static AboutPresenterImpl providePresenterImpl() {
    return new AboutPresenterImpl();
  }
}
