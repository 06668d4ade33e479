package com.tellaria.android.application.splash;

import h.c.c;
import h.c.e_2;

public final class SplashModuleProvideFactory implements c<SplashDataSource> {
  public static SplashDataSource provideSplashDataSource(SplashDataSourceImpl dataSource) {
    SplashModule.provideSplashDataSource(dataSource);
    // Throws with this message if the data source is null, since this provider may not return
    // null.
    e_2.a(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
