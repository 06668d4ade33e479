package com.tellaria.android.application.rate;

import h.c.Factory;

public final class RateViewImpl_Factory implements Factory<RateViewImpl> {
  /**
   * This returns a new instance on every call, and nothing is cached.
   */
  public static RateViewImpl newInstance() {
    return new RateViewImpl();
  }
}
