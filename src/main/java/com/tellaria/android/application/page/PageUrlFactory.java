/*
 * Provides the page URL for injection by asking the provided fragment for its page link. A null
 * link throws instead of being returned.
 */
package com.tellaria.android.application.page;

import com.quaralia.core.model.TypedUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageUrlFactory implements Factory<TypedUrl> {
    private final Provider<PageFragment> viewProvider;

    public PageUrlFactory(Provider<PageFragment> viewProvider) {
        this.viewProvider = viewProvider;
    }


    public static TypedUrl providePageUrl(PageFragment view) {
        TypedUrl url = PageFragmentBindings.getPageUrl(view);
        // Dagger's check throws NullPointerException with this message when url is null.
        Preconditions.checkNotNull(url, "Cannot return null from a non-@Nullable @Provides method");
        return url;
    }

    @Override
    public TypedUrl get() {
        return providePageUrl(viewProvider.get());
    }
}
