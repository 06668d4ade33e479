package com.tellaria.android.application.sub;

import com.tellaria.android.application.page.PageFragment;

/**
 * Subcomponent type for PageFragment. Its builder declares no extra members.
 */
public interface PageFragmentSubcomponent extends dagger.android.AndroidInjector<PageFragment> {

    interface PageFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<PageFragment> {

    }

}
