/*
 * Wraps HomeActivityModule.provideActivity as a Factory: get takes a HomeViewImpl from the
 * provider and returns it as the HomeView after a null check.
 */
package com.tellaria.android.application.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideActivityFactory implements Factory<HomeView> {
    private final Provider<HomeViewImpl> homeViewImplProvider;

    public HomeActivityModule_ProvideActivityFactory(Provider<HomeViewImpl> homeViewImplProvider) {
        this.homeViewImplProvider = homeViewImplProvider;
    }

    public static HomeView provideActivity(HomeViewImpl homeViewImpl) {
        HomeView activity = HomeActivityModule.provideActivity(homeViewImpl);
        // A null from the module throws NullPointerException here, with this message, instead of
        // reaching callers.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public HomeView get() {
        return provideActivity(homeViewImplProvider.get());
    }
}
