package com.tellaria.android;

import com.tellaria.android.application.dialog.OfflineDiscoverFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for OfflineDiscoverFragment, created from the fragment instance.
 */
public interface DialogInfoSubcomponent extends AndroidInjector<OfflineDiscoverFragment> {

    public interface DialogInfoSubcomponentBuilder extends AndroidInjector.Factory<OfflineDiscoverFragment> {
    }
}
