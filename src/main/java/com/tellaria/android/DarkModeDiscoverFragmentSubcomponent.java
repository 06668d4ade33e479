/*
 * Dagger AndroidInjector for DarkModeDiscoverFragment, plus the factory interface Dagger uses to
 * create an injector per fragment.
 */
package com.tellaria.android;

import com.tellaria.android.application.dialog.DarkModeDiscoverFragment;

import dagger.android.AndroidInjector;

public interface DarkModeDiscoverFragmentSubcomponent extends AndroidInjector<DarkModeDiscoverFragment> {

    public interface DarkModeDiscoverFragmentSubcomponentBuilder extends AndroidInjector.Factory<DarkModeDiscoverFragment> {
    }
}
