package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;

import shared.content.data.network.NetworkStore;
import shared.content.data.storage.page.PageStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceCacheFactory implements Factory<OfflineUrlResolver> {
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<NetworkStore> networkStoreProvider;
    private final Provider<PageStore> pageStoreProvider;

    public ResourceCacheFactory(Provider<AppPreferences> appPreferencesProvider, Provider<NetworkStore> networkStoreProvider, Provider<PageStore> pageStoreProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.networkStoreProvider = networkStoreProvider;
        this.pageStoreProvider = pageStoreProvider;
    }

    public static ResourceCacheFactory create(Provider<AppPreferences> appPreferencesProvider, Provider<NetworkStore> networkStoreProvider, Provider<PageStore> pageStoreProvider) {
        return new ResourceCacheFactory(appPreferencesProvider, networkStoreProvider, pageStoreProvider);
    }

    /**
     * Provides an OfflineUrlResolver built on the page store's cache, the preferences and the
     * network store.
     */
    public static OfflineUrlResolver provideOfflineUrlResolver(AppPreferences appPreferences, NetworkStore networkStore, PageStore pageStore) {
        OfflineUrlResolver provided = AppProviders.provideOfflineUrlResolver(appPreferences, networkStore, pageStore);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public OfflineUrlResolver get() {
        return provideOfflineUrlResolver(appPreferencesProvider.get(), networkStoreProvider.get(), pageStoreProvider.get());
    }
}
