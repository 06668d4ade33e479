/*
 * Dagger AndroidInjector for HomeActivity, plus the factory interface Dagger uses to create one.
 */
package com.tellaria.android;

import com.tellaria.android.application.home.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

    public interface HomeActivityBuilder extends AndroidInjector.Factory<HomeActivity> {
    }
}
