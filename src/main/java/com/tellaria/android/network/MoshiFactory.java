package com.tellaria.android.network;

import com.squareup.moshi.Moshi;

import h.c.c;
import h.c.e_2;

/**
 * Each call builds a new Moshi with the core adapters registered.
 */
public final class MoshiFactory implements c<Moshi> {
  public static Moshi provideMoshi() {
    return e_2.a(NetworkModule.createMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
