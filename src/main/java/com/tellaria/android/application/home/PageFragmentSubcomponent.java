/*
 * Injector contract for PageFragment. Its Builder is the AndroidInjector.Factory that creates such
 * injectors.
 */
package com.tellaria.android.application.home;

import com.tellaria.android.application.page.PageFragment;

import dagger.android.AndroidInjector;

public interface PageFragmentSubcomponent extends AndroidInjector<PageFragment> {
    interface Builder extends AndroidInjector.Factory<PageFragment> {
    }
}
