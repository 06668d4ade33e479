package com.tellaria.android.application.page;

import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.preferences.AppPreferences;
import com.tellaria.android.OfflineUrlResolver;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OfflinePageClient;

import dagger.MembersInjector;

/**
 * Static field setters for PageFragment. Method names do not match the stored types.
 */
public final class PageFragmentMembersInjector implements MembersInjector<PageFragment> {

    public static void injectAppStructure(PageFragment instance, AppStructure appStructure) {
        instance.appStructure = appStructure;
    }

    public static void injectSettingsStore(PageFragment instance, AppPreferences settingsStore) {
        // Preferences are stored in ratingHelper.
        instance.ratingHelper = settingsStore;
    }

    public static void injectAnalyticsTracker(PageFragment instance, OfflineUrlResolver offlineUrlResolver) {
        // The URL resolver is stored in sharedHelper.
        instance.sharedHelper = offlineUrlResolver;
    }

    public static void injectNetworkClient(PageFragment instance, OfflinePageClient networkClient) {
        instance.networkClient = networkClient;
    }

    public static void injectNavigator(PageFragment instance, AnalyticsTracker firebaseTracker) {
        // The analytics tracker is stored in firebaseTracker.
        instance.firebaseTracker = firebaseTracker;
    }

    @Override
    public void injectMembers(PageFragment instance) {
        // Members are set through the static inject methods.
    }
}
