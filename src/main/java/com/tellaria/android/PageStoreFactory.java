/*
 * Supplies an OfflineStorage: each get() collects six dependencies from their providers and passes
 * them to AppProviders.providePageStore, which roots the store at cacheDir/languageId, beside the
 * page cache.
 */
package com.tellaria.android;

import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OnlinePageClient;
import com.squareup.moshi.Moshi;

import app.common.core.util.UrlHelper;
import app.common.core.data.cache.OfflineStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.io.File;

public final class PageStoreFactory implements Factory<OfflineStorage> {
    /**
     * Read on every get(), so each new store's directory follows the language current at that
     * call.
     */
    private final Provider<String> languageIdProvider;
    private final Provider<File> cacheDirProvider;
    private final Provider<AppStructure> appStructureProvider;
    private final Provider<OnlinePageClient> onlinePageClientProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<UrlHelper> networkStoreProvider;

    public PageStoreFactory(Provider<String> languageIdProvider, Provider<File> cacheDirProvider, Provider<AppStructure> appStructureProvider, Provider<OnlinePageClient> onlinePageClientProvider, Provider<Moshi> moshiProvider, Provider<UrlHelper> networkStoreProvider) {
        this.languageIdProvider = languageIdProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.appStructureProvider = appStructureProvider;
        this.onlinePageClientProvider = onlinePageClientProvider;
        this.moshiProvider = moshiProvider;
        this.networkStoreProvider = networkStoreProvider;
    }

    public static PageStoreFactory create(Provider<String> languageIdProvider, Provider<File> cacheDirProvider, Provider<AppStructure> appStructureProvider, Provider<OnlinePageClient> onlinePageClientProvider, Provider<Moshi> moshiProvider, Provider<UrlHelper> networkStoreProvider) {
        return new PageStoreFactory(languageIdProvider, cacheDirProvider, appStructureProvider, onlinePageClientProvider, moshiProvider, networkStoreProvider);
    }

    /**
     * The arguments must stay in the same order as AppProviders.providePageStore's parameters; a
     * null result fails the check with a NullPointerException.
     */
    public static OfflineStorage providePageStore(String languageId, File cacheDir, AppStructure appStructure, OnlinePageClient onlinePageClient, Moshi moshi, UrlHelper networkStore) {
        OfflineStorage provided = AppProviders.providePageStore(languageId, cacheDir, appStructure, onlinePageClient, moshi, networkStore);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public OfflineStorage get() {
        // Providers are called left to right. If any one throws, for example because the language
        // cannot be read or the AppStructure has not been set, no store is built.
        return providePageStore(languageIdProvider.get(), cacheDirProvider.get(), appStructureProvider.get(), onlinePageClientProvider.get(), moshiProvider.get(), networkStoreProvider.get());
    }
}
