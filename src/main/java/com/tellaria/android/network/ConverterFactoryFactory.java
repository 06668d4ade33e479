package com.tellaria.android.network;

import com.squareup.moshi.Moshi;

import h.c.c;
import h.c.e_2;

import com.tellaria.android.network.MoshiConverterFactory;

/**
 * Provides the converter for the given Moshi, so JSON parsing uses the core adapters.
 */
public final class ConverterFactoryFactory implements c<MoshiConverterFactory> {
  public static MoshiConverterFactory provideConverterFactory(Moshi moshi) {
    return e_2.a(NetworkModule.createConverterFactory(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
