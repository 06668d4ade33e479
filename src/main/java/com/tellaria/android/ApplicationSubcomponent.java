package com.tellaria.android;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for TellaRiaApplication, with a builder base class for creating it.
 */
public interface ApplicationSubcomponent extends AndroidInjector<TellaRiaApplication> {

    abstract class ApplicationSubcomponentBuilder extends AndroidInjector.Builder<TellaRiaApplication> {}
}
