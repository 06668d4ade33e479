/*
 * Supplies a PageCache: each get() gathers the language id, the cache directory and Moshi from
 * their providers and passes them to AppProviders.providePageCache.
 */
package com.tellaria.android;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.common.core.data.cache.PageCache;

import java.io.File;

public final class PageCacheFactory implements Factory<PageCache> {
    private final Provider<String> languageIdProvider;
    private final Provider<File> cacheDirProvider;
    private final Provider<Moshi> moshiProvider;

    public PageCacheFactory(Provider<String> languageIdProvider, Provider<File> cacheDirProvider, Provider<Moshi> moshiProvider) {
        this.languageIdProvider = languageIdProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.moshiProvider = moshiProvider;
    }

    public static PageCacheFactory create(Provider<String> languageIdProvider, Provider<File> cacheDirProvider, Provider<Moshi> moshiProvider) {
        return new PageCacheFactory(languageIdProvider, cacheDirProvider, moshiProvider);
    }

    public static PageCache providePageCache(String languageId, File cacheDir, Moshi moshi) {
        PageCache provided = AppProviders.providePageCache(languageId, cacheDir, moshi);
        // A null cache fails here with a NullPointerException, because the binding is declared
        // non-nullable.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public PageCache get() {
        // The language is resolved again on each call, so after a switch from "en" to "fr" a new
        // cache is rooted at cacheDir/fr.
        return providePageCache(languageIdProvider.get(), cacheDirProvider.get(), moshiProvider.get());
    }
}
