package com.tellaria.android;

import com.tellaria.android.application.splash.SplashScreenActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for SplashScreenActivity, created from the activity instance.
 */
public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {

    interface Builder extends AndroidInjector.Factory<SplashScreenActivity> {
    }
}
