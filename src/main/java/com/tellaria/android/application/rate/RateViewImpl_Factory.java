/*
 * Dagger factory that builds a new RateViewImpl on every get call through newInstance.
 */
package com.tellaria.android.application.rate;

import dagger.internal.Factory;

public final class RateViewImpl_Factory implements Factory<RateViewImpl> {
  @Override
  public RateViewImpl get() {
    return newInstance();
  }

  public static RateViewImpl newInstance() {
    return new RateViewImpl();
  }
}
