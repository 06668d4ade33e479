package com.tellaria.android.application.sub;

import com.tellaria.android.application.page.PageFragment;

/**
 * Subcomponent type for PageFragment. Its builder declares no extra members.
 */
public interface PageFragmentSubcomponent extends dagger.android.b<PageFragment> {

    interface PageFragmentSubcomponentBuilder extends dagger.android.b.b_2<PageFragment> {

    }

}
