package com.tellaria.android;

import com.squareup.moshi.Moshi;

import h.c.c;
import h.c.e_2;

import shared.content.data.storage.page.PageCache;

import java.io.File;

public final class PageCacheFactory implements c<PageCache> {
    /**
     * Cache folder is cacheDir/languageId; for example, id "de" with cacheDir /c gives /c/de.
     */
    public static PageCache providePageCache(String languageId, File cacheDir, Moshi moshi) {
        PageCache provided = AppProviders.providePageCache(languageId, cacheDir, moshi);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
