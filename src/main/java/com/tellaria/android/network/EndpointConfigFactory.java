/*
 * Supplies the EndpointConfig for injection by delegating to NetworkModule.createEndpointConfig;
 * each get() returns a new instance, and a null result throws a NullPointerException.
 */
package com.tellaria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import shared.core.data.api.EndpointConfig;

public final class EndpointConfigFactory implements Factory<EndpointConfig> {
  public static EndpointConfig provideEndpointConfig() {
    return Preconditions.checkNotNull(NetworkModule.createEndpointConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EndpointConfig get() {
    return provideEndpointConfig();
  }
}
