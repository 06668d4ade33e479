/*
 * Supplies HomeViewImpl wherever a HomeView is required, returning the same object.
 */
package com.tellaria.android.application.home;

public abstract class HomeActivityModule {
    static HomeView provideActivity(HomeViewImpl homeViewImpl) {
        return homeViewImpl;
    }
}
