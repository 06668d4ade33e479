package com.tellaria.android.application.rate;

import h.c.Factory;
import h.c.Preconditions;

public final class RateModule_BindRateViewFactory implements Factory<RateView> {
  public static RateView bindRateView(Object impl) {
    // impl is cast to RateViewImpl, so any other type throws ClassCastException here.
    return Preconditions.checkNotNull(RateModule.bindRateView((RateViewImpl) impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
