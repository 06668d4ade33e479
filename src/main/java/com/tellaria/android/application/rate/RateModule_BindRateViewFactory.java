/*
 * Dagger factory that supplies RateView by taking a RateViewImpl from the given provider and
 * passing it through RateModule.bindRateView, which returns that same object.
 */
package com.tellaria.android.application.rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateModule_BindRateViewFactory implements Factory<RateView> {
  private final Provider<RateViewImpl> implProvider;

  public RateModule_BindRateViewFactory(Provider<RateViewImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public RateView get() {
    return bindRateView(implProvider.get());
  }

  public static RateView bindRateView(Object impl) {
    // The cast requires impl to be a RateViewImpl; a null result makes checkNotNull throw with
    // this message.
    return Preconditions.checkNotNull(RateModule.bindRateView((RateViewImpl) impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
