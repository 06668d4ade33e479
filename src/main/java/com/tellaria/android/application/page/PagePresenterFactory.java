package com.tellaria.android.application.page;

import h.c.c;
import h.c.e_2;

public final class PagePresenterFactory implements c<PageContract> {

    /**
     * Returns the same presenter instance as the PageContract, after a non-null check.
     */
    public static PageContract providePresenter(PagePresenter delegate) {
        PageFragmentBindings.toPresenterContract(delegate);
        e_2.a(delegate, "Cannot return null from a non-@Nullable @Provides method");
        return delegate;
    }
}
