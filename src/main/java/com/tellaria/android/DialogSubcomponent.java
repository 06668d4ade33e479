package com.tellaria.android;

import com.tellaria.android.application.dialog.DarkModeDiscoverFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for DarkModeDiscoverFragment, created from the fragment instance.
 */
public interface DialogSubcomponent extends AndroidInjector<DarkModeDiscoverFragment> {

    public interface DialogSubcomponentBuilder extends AndroidInjector.Factory<DarkModeDiscoverFragment> {
    }
}
