package com.tellaria.android.application.page;

import com.quaralia.core.model.TypedUrl;

import h.c.c;
import h.c.e_2;

public final class PageUrlFactory implements c<TypedUrl> {

    /**
     * Provides the fragment's page link and rejects a null URL.
     */
    public static TypedUrl providePageUrl(PageFragment view) {
        TypedUrl url = PageFragmentBindings.getPageUrl(view);
        e_2.a(url, "Cannot return null from a non-@Nullable @Provides method");
        return url;
    }
}
