package com.tellaria.android;

import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OnlinePageClient;
import com.squareup.moshi.Moshi;

import shared.content.data.network.NetworkStore;
import shared.content.data.storage.page.PageStore;

import h.c.c;
import h.c.e_2;

import java.io.File;

public final class PageStoreFactory implements c<PageStore> {
    /**
     * The store uses the same cacheDir/languageId folder as PageCache, plus a Moshi adapter for
     * Page.
     */
    public static PageStore providePageStore(String languageId, File cacheDir, AppStructure appStructure, OnlinePageClient onlinePageClient, Moshi moshi, NetworkStore networkStore) {
        PageStore provided = AppProviders.providePageStore(languageId, cacheDir, appStructure, onlinePageClient, moshi, networkStore);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
