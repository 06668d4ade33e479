/*
 * Dagger AndroidInjector for DataSavingDiscoverFragment, plus the factory interface Dagger uses to
 * create an injector per fragment.
 */
package com.tellaria.android;

import com.tellaria.android.application.dialog.DataSavingDiscoverFragment;

import dagger.android.AndroidInjector;

public interface DataSavingDiscoverFragmentSubcomponent extends AndroidInjector<DataSavingDiscoverFragment> {

    public interface DataSavingDiscoverFragmentSubcomponentBuilder extends AndroidInjector.Factory<DataSavingDiscoverFragment> {
    }
}
