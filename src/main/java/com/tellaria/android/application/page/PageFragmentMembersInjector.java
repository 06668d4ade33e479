package com.tellaria.android.application.page;

import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.preferences.AppPreferences;
import com.tellaria.android.OfflineUrlResolver;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OfflinePageClient;

import dagger.MembersInjector;

/**
 * Static field setters for PageFragment, one for each injected field.
 */
public final class PageFragmentMembersInjector implements MembersInjector<PageFragment> {

    public static void injectAppStructure(PageFragment instance, AppStructure appStructure) {
        instance.appStructure = appStructure;
    }

    public static void injectPreferenceStore(PageFragment instance, AppPreferences preferenceStore) {
        // Preferences are stored in preferenceStore.
        instance.preferenceStore = preferenceStore;
    }

    public static void injectUrlResolver(PageFragment instance, OfflineUrlResolver offlineUrlResolver) {
        // The URL resolver is stored in urlResolver.
        instance.urlResolver = offlineUrlResolver;
    }

    public static void injectNetworkClient(PageFragment instance, OfflinePageClient networkClient) {
        instance.networkClient = networkClient;
    }

    public static void injectAnalyticsTracker(PageFragment instance, AnalyticsTracker analyticsTracker) {
        // The analytics tracker is stored in analyticsTracker.
        instance.analyticsTracker = analyticsTracker;
    }

    @Override
    public void injectMembers(PageFragment instance) {
        // Members are set through the static inject methods.
    }
}
