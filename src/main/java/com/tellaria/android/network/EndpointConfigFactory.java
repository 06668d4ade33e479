package com.tellaria.android.network;

import h.c.c;
import h.c.e_2;

import shared.core.data.api.EndpointConfig;

/**
 * Provides a config whose base URL is fixed and never varies at runtime.
 */
public final class EndpointConfigFactory implements c<EndpointConfig> {
  public static EndpointConfig provideEndpointConfig() {
    return e_2.a(NetworkModule.createEndpointConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
