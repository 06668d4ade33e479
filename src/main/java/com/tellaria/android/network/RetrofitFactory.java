package com.tellaria.android.network;

import android.content.Context;

import h.c.c;
import h.c.e_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import shared.core.data.api.EndpointConfig;

/**
 * createRetrofit changes both builders passed in, adding the cache, interceptor, base URL, call
 * adapter and client. Do not reuse them for another client.
 */
public final class RetrofitFactory implements c<Retrofit> {
  public static Retrofit provideRetrofit(OkHttpClient.Builder okhttpBuilder,
      Retrofit.Builder builder, EndpointConfig endpointConfig,
      DataSavingInterceptor dataSavingInterceptor, Context context) {
    return e_2.a(NetworkModule.createRetrofit(okhttpBuilder, builder, endpointConfig, dataSavingInterceptor, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
