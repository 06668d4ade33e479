/*
 * Dagger AndroidInjector for OfflineDiscoverFragment, plus the factory interface Dagger uses to
 * create an injector per fragment.
 */
package com.tellaria.android;

import com.tellaria.android.application.dialog.OfflineDiscoverFragment;

import dagger.android.AndroidInjector;

public interface OfflineDiscoverFragmentSubcomponent extends AndroidInjector<OfflineDiscoverFragment> {

    public interface OfflineDiscoverFragmentSubcomponentBuilder extends AndroidInjector.Factory<OfflineDiscoverFragment> {
    }
}
