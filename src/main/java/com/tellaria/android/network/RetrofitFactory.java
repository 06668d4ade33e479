/*
 * Supplies the built Retrofit instance. get() pulls an OkHttp builder, a Retrofit builder, the
 * endpoint config, the data-saving interceptor and a Context from five providers, and passes them
 * in that order to NetworkModule.createRetrofit. A null result throws a NullPointerException with
 * the message shown.
 */
package com.tellaria.android.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import shared.core.data.api.EndpointConfig;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient.Builder> okhttpBuilderProvider;
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<EndpointConfig> endpointConfigProvider;
  private final Provider<DataSavingInterceptor> dataSavingInterceptorProvider;
  private final Provider<Context> contextProvider;

  public RetrofitFactory(Provider<OkHttpClient.Builder> okhttpBuilderProvider, Provider<Retrofit.Builder> builderProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<DataSavingInterceptor> dataSavingInterceptorProvider, Provider<Context> contextProvider) {
    this.okhttpBuilderProvider = okhttpBuilderProvider;
    this.builderProvider = builderProvider;
    this.endpointConfigProvider = endpointConfigProvider;
    this.dataSavingInterceptorProvider = dataSavingInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The argument order must match createRetrofit's parameters; both builders are changed by that
   * call, so a builder already configured elsewhere would carry its earlier settings into this
   * client.
   */
  public static Retrofit provideRetrofit(OkHttpClient.Builder okhttpBuilder,
      Retrofit.Builder builder, EndpointConfig endpointConfig,
      DataSavingInterceptor dataSavingInterceptor, Context context) {
    return Preconditions.checkNotNull(NetworkModule.createRetrofit(okhttpBuilder, builder, endpointConfig, dataSavingInterceptor, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // The Context is used for its cache directory, where the apicache folder is created.
    return provideRetrofit(okhttpBuilderProvider.get(), builderProvider.get(), endpointConfigProvider.get(), dataSavingInterceptorProvider.get(), contextProvider.get());
  }
}
