/*
 * Dagger factory that yields the SplashDataSource by taking an implementation from its provider
 * and passing it through the module's binding.
 */
package com.tellaria.android.application.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModuleProvideFactory implements Factory<SplashDataSource> {
  private final Provider<SplashDataSourceImpl> dataSourceProvider;

  public SplashModuleProvideFactory(Provider<SplashDataSourceImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SplashDataSource get() {
    return provideSplashDataSource(dataSourceProvider.get());
  }

  public static SplashDataSource provideSplashDataSource(SplashDataSourceImpl dataSource) {
    SplashModule.provideSplashDataSource(dataSource);
    // A null implementation fails here with the given message instead of reaching the activity.
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
