package com.tellaria.android.application.rate;

import com.airbnb.epoxy.TypedEpoxyController;
import com.quaralia.core.model.structure.AppStructure;

/**
 * Provides the controller and the view implementation of the rate screen.
 */
public abstract class RateModule {

    /**
     * Each call returns a new controller, typed to match RateActivity's controller parameter.
     */
    static TypedEpoxyController<AppStructure> provideController() {
    return new RateController();
    }

    /**
     * The implementation is returned unchanged, as its interface.
     */
    static RateView bindRateView(RateViewImpl impl) {
        return impl;
    }
}
