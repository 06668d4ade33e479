/*
 * Dagger factory for PagesApi. Each get() takes a Retrofit from the provider and passes it to
 * NetworkModule.createPagesApi. A null result throws a NullPointerException rather than being
 * handed on.
 */
package com.tellaria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.common.core.data.api.PagesApi;

public final class PagesApiFactory implements Factory<PagesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PagesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static entry point: ContentClientsTest builds its Retrofit the same way, through these factory
   * methods.
   */
  public static PagesApi providePagesApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.createPagesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PagesApi get() {
    return providePagesApi(retrofitProvider.get());
  }
}
