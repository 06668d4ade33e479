/*
 * Supplies a new, unconfigured OkHttpClient.Builder from NetworkModule on each get();
 * createRetrofit later adds the cache and interceptor to it, and a null result throws.
 */
package com.tellaria.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  public static OkHttpClient.Builder provideOkHttpBuilder() {
    return Preconditions.checkNotNull(NetworkModule.createOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder();
  }
}
