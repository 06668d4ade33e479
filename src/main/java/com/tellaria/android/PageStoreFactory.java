package com.tellaria.android;

import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OnlinePageClient;
import com.squareup.moshi.Moshi;

import shared.content.data.network.NetworkStore;
import shared.content.data.storage.page.PageStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.io.File;

public final class PageStoreFactory implements Factory<PageStore> {
    private final Provider<String> languageIdProvider;
    private final Provider<File> cacheDirProvider;
    private final Provider<AppStructure> appStructureProvider;
    private final Provider<OnlinePageClient> onlinePageClientProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<NetworkStore> networkStoreProvider;

    public PageStoreFactory(Provider<String> languageIdProvider, Provider<File> cacheDirProvider, Provider<AppStructure> appStructureProvider, Provider<OnlinePageClient> onlinePageClientProvider, Provider<Moshi> moshiProvider, Provider<NetworkStore> networkStoreProvider) {
        this.languageIdProvider = languageIdProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.appStructureProvider = appStructureProvider;
        this.onlinePageClientProvider = onlinePageClientProvider;
        this.moshiProvider = moshiProvider;
        this.networkStoreProvider = networkStoreProvider;
    }

    public static PageStoreFactory create(Provider<String> languageIdProvider, Provider<File> cacheDirProvider, Provider<AppStructure> appStructureProvider, Provider<OnlinePageClient> onlinePageClientProvider, Provider<Moshi> moshiProvider, Provider<NetworkStore> networkStoreProvider) {
        return new PageStoreFactory(languageIdProvider, cacheDirProvider, appStructureProvider, onlinePageClientProvider, moshiProvider, networkStoreProvider);
    }

    /**
     * The store uses the same cacheDir/languageId folder as PageCache, plus a Moshi adapter for
     * Page.
     */
    public static PageStore providePageStore(String languageId, File cacheDir, AppStructure appStructure, OnlinePageClient onlinePageClient, Moshi moshi, NetworkStore networkStore) {
        PageStore provided = AppProviders.providePageStore(languageId, cacheDir, appStructure, onlinePageClient, moshi, networkStore);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public PageStore get() {
        return providePageStore(languageIdProvider.get(), cacheDirProvider.get(), appStructureProvider.get(), onlinePageClientProvider.get(), moshiProvider.get(), networkStoreProvider.get());
    }
}
