/*
 * Dagger factory for LanguagesApi. Each get() takes a Retrofit from the provider and passes it to
 * NetworkModule.createLanguagesApi. A null result throws a NullPointerException with the given
 * message.
 */
package com.tellaria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.common.core.data.api.LanguagesApi;

public final class LanguagesApiFactory implements Factory<LanguagesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LanguagesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static, so callers such as tests can build the API straight from a Retrofit, without a
   * provider.
   */
  public static LanguagesApi provideLanguagesApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.createLanguagesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LanguagesApi get() {
    return provideLanguagesApi(retrofitProvider.get());
  }
}
