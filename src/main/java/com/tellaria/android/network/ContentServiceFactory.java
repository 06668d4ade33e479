package com.tellaria.android.network;

import h.c.c;
import h.c.e_2;

import retrofit2.Retrofit;

import shared.core.data.api.service.ContentService;

public final class ContentServiceFactory implements c<ContentService> {
  public static ContentService provideContentService(Retrofit retrofit) {
    return e_2.a(NetworkModule.createContentService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
