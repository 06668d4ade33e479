/*
 * Dagger Android subcomponent contract that injects a PageFragment and is created through the
 * nested factory interface.
 */
package com.tellaria.android.application.sub;

import com.tellaria.android.application.page.PageFragment;

import dagger.android.AndroidInjector;

public interface PageFragmentSubcomponent extends AndroidInjector<PageFragment> {

    interface PageFragmentSubcomponentBuilder extends AndroidInjector.Factory<PageFragment> {

    }

}
