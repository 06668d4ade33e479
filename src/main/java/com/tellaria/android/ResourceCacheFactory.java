package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;

import shared.content.data.network.NetworkStore;
import shared.content.data.storage.page.PageStore;

import h.c.c;
import h.c.e_2;

public final class ResourceCacheFactory implements c<OfflineUrlResolver> {
    /**
     * Provides an OfflineUrlResolver built on the page store's cache, the preferences and the
     * network store.
     */
    public static OfflineUrlResolver provideOfflineUrlResolver(AppPreferences appPreferences, NetworkStore networkStore, PageStore pageStore) {
        OfflineUrlResolver provided = AppProviders.provideOfflineUrlResolver(appPreferences, networkStore, pageStore);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
