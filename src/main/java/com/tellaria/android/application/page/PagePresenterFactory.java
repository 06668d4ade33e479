/*
 * Supplies the page contract for injection. It takes a PagePresenter from the delegate provider
 * and returns it typed as PageContract after a null check.
 */
package com.tellaria.android.application.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagePresenterFactory implements Factory<PageContract> {
    private final Provider<PagePresenter> delegateProvider;

    public PagePresenterFactory(Provider<PagePresenter> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }


    public static PageContract providePresenter(PagePresenter delegate) {
        PageFragmentBindings.toPresenterContract(delegate);
        // Throws NullPointerException with this message if the provider yielded null.
        Preconditions.checkNotNull(delegate, "Cannot return null from a non-@Nullable @Provides method");
        return delegate;
    }

    @Override
    public PageContract get() {
        return providePresenter(delegateProvider.get());
    }
}
