package com.tellaria.android.network;

import h.c.c;
import h.c.e_2;

import okhttp3.OkHttpClient;

/**
 * Each call yields a new builder, because NetworkModule creates one per call.
 */
public final class OkHttpBuilderFactory implements c<OkHttpClient.Builder> {
  public static OkHttpClient.Builder provideOkHttpBuilder() {
    return e_2.a(NetworkModule.createOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
