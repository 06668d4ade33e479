package com.tellaria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.common.core.data.api.PagesApi;

public final class ContentServiceFactory implements Factory<PagesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ContentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static PagesApi provideContentService(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.createContentService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PagesApi get() {
    return provideContentService(retrofitProvider.get());
  }
}
