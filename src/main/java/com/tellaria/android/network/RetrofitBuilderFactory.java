package com.tellaria.android.network;

import h.c.c;
import h.c.e_2;

import retrofit2.Retrofit;
import com.tellaria.android.network.MoshiConverterFactory;

/**
 * The returned builder has only the converter set. RetrofitFactory's provider completes it.
 */
public final class RetrofitBuilderFactory implements c<Retrofit.Builder> {
  public static Retrofit.Builder provideRetrofitBuilder(MoshiConverterFactory converterFactory) {
    return e_2.a(NetworkModule.createRetrofitBuilder(converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
