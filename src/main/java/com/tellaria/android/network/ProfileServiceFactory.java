package com.tellaria.android.network;

import h.c.c;
import h.c.e_2;

import retrofit2.Retrofit;

import shared.core.data.api.service.ProfileService;

public final class ProfileServiceFactory implements c<ProfileService> {
  public static ProfileService provideProfileService(Retrofit retrofit) {
    return e_2.a(NetworkModule.createProfileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
