package com.tellaria.android.network;

import h.c.c;
import h.c.e_2;

import retrofit2.Retrofit;

import shared.core.data.api.service.CatalogService;

public final class CatalogServiceFactory implements c<CatalogService> {
  public static CatalogService provideCatalogService(Retrofit retrofit) {
    return e_2.a(NetworkModule.createCatalogService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
