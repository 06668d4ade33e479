/*
 * Dagger factory that builds an OfflineUrlResolver on each get() by taking the preferences,
 * UrlHelper and OfflineStorage from their providers and passing them to
 * AppProviders.provideOfflineUrlResolver. No instance is kept here, so every get() calls the
 * providers and the provide method again.
 */
package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;

import app.common.core.util.UrlHelper;
import app.common.core.data.cache.OfflineStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineUrlResolverFactory implements Factory<OfflineUrlResolver> {
    /**
     * Providers are held instead of values, so each dependency is fetched only when get() runs.
     */
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<UrlHelper> networkStoreProvider;
    private final Provider<OfflineStorage> pageStoreProvider;

    public OfflineUrlResolverFactory(Provider<AppPreferences> appPreferencesProvider, Provider<UrlHelper> networkStoreProvider, Provider<OfflineStorage> pageStoreProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.networkStoreProvider = networkStoreProvider;
        this.pageStoreProvider = pageStoreProvider;
    }

    public static OfflineUrlResolverFactory create(Provider<AppPreferences> appPreferencesProvider, Provider<UrlHelper> networkStoreProvider, Provider<OfflineStorage> pageStoreProvider) {
        return new OfflineUrlResolverFactory(appPreferencesProvider, networkStoreProvider, pageStoreProvider);
    }

    /**
     * Provides an OfflineUrlResolver built on the page store's cache, the preferences and the
     * network store.
     */
    public static OfflineUrlResolver provideOfflineUrlResolver(AppPreferences appPreferences, UrlHelper networkStore, OfflineStorage pageStore) {
        OfflineUrlResolver provided = AppProviders.provideOfflineUrlResolver(appPreferences, networkStore, pageStore);
        // checkNotNull throws NullPointerException with this message if the provide method returns
        // null.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public OfflineUrlResolver get() {
        // The arguments follow provideOfflineUrlResolver's parameter order: preferences,
        // UrlHelper, then OfflineStorage.
        return provideOfflineUrlResolver(appPreferencesProvider.get(), networkStoreProvider.get(), pageStoreProvider.get());
    }
}
