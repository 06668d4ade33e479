/*
 * Dagger factory for StructureApi. Each get() takes a Retrofit from the provider and passes it to
 * NetworkModule.createStructureApi. A null result throws a NullPointerException with the given
 * message.
 */
package com.tellaria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.common.core.data.api.StructureApi;

public final class StructureApiFactory implements Factory<StructureApi> {
  private final Provider<Retrofit> retrofitProvider;

  public StructureApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static, so it can be called without a factory instance or a provider.
   */
  public static StructureApi provideStructureApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.createStructureApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StructureApi get() {
    return provideStructureApi(retrofitProvider.get());
  }
}
