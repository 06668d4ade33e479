/*
 * Dagger AndroidInjector for AboutActivity, plus the factory interface Dagger uses to create one.
 */
package com.tellaria.android;

import com.tellaria.android.application.about.AboutActivity;

import dagger.android.AndroidInjector;

public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {

    public interface AboutActivityBuilder extends AndroidInjector.Factory<AboutActivity> {
    }
}
