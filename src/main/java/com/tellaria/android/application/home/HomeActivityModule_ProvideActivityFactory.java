package com.tellaria.android.application.home;

import h.c.c;
import h.c.e_2;

public final class HomeActivityModule_ProvideActivityFactory implements c<HomeView> {
    /**
     * Delegates to HomeActivityModule; a null result is rejected, per the message below.
     */
    public static HomeView provideActivity(HomeViewImpl homeViewImpl) {
        HomeView activity = HomeActivityModule.provideActivity(homeViewImpl);
        e_2.a(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
