/*
 * Supplies the Moshi-backed Retrofit converter factory for injection. get() pulls a Moshi instance
 * from the held provider and hands it to NetworkModule.createConverterFactory, and a null result
 * is rejected with a NullPointerException carrying the message shown.
 */
package com.tellaria.android.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  private final Provider<Moshi> moshiProvider;

  public ConverterFactoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static MoshiConverterFactory provideConverterFactory(Moshi moshi) {
    return Preconditions.checkNotNull(NetworkModule.createConverterFactory(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MoshiConverterFactory get() {
    return provideConverterFactory(moshiProvider.get());
  }
}
