package com.tellaria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.common.core.data.api.StructureApi;

public final class ProfileServiceFactory implements Factory<StructureApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static StructureApi provideProfileService(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.createProfileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StructureApi get() {
    return provideProfileService(retrofitProvider.get());
  }
}
