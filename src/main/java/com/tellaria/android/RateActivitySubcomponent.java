package com.tellaria.android;

import com.tellaria.android.application.rate.RateActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for RateActivity, created from the activity instance.
 */
public interface RateActivitySubcomponent extends AndroidInjector<RateActivity> {

    interface Builder extends AndroidInjector.Factory<RateActivity> {
    }
}
