/*
 * Supplies a Retrofit.Builder that already holds the Moshi converter. get() takes a converter
 * factory from its provider and passes it to NetworkModule.createRetrofitBuilder. Each call yields
 * a new builder, which createRetrofit then mutates, and a null result throws a
 * NullPointerException.
 */
package com.tellaria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<MoshiConverterFactory> converterFactoryProvider;

  public RetrofitBuilderFactory(Provider<MoshiConverterFactory> converterFactoryProvider) {
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public static Retrofit.Builder provideRetrofitBuilder(MoshiConverterFactory converterFactory) {
    return Preconditions.checkNotNull(NetworkModule.createRetrofitBuilder(converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(converterFactoryProvider.get());
  }
}
