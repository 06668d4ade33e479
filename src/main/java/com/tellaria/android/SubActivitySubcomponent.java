package com.tellaria.android;

import com.tellaria.android.application.sub.SubActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for SubActivity, created from the activity instance.
 */
public interface SubActivitySubcomponent extends AndroidInjector<SubActivity> {

    interface Builder extends AndroidInjector.Factory<SubActivity> {
    }
}
