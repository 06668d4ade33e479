/*
 * Static helpers for the injection factories: read a fragment's page URL, and expose a presenter
 * as its contract.
 */
package com.tellaria.android.application.page;

import com.quaralia.core.model.TypedUrl;

public abstract class PageFragmentBindings {

    static TypedUrl getPageUrl(PageFragment view) {
        return view.getPageLink();
    }

    static PageContract toPresenterContract(PagePresenter presenterImpl) {
        return presenterImpl;
    }

}
