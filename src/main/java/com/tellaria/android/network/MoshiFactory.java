/*
 * Supplies a Moshi instance built by NetworkModule.createMoshi; each get() builds a fresh one, and
 * a null result throws a NullPointerException.
 */
package com.tellaria.android.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory<Moshi> {
  public static Moshi provideMoshi() {
    return Preconditions.checkNotNull(NetworkModule.createMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Moshi get() {
    return provideMoshi();
  }
}
