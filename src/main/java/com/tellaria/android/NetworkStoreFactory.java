/*
 * Supplies the UrlHelper that follows the data-saving preference: get() fetches the preferences
 * and a Context from their providers and passes both to AppProviders.provideNetworkStore.
 */
package com.tellaria.android;

import android.content.Context;

import com.tellaria.android.preferences.AppPreferences;

import app.common.core.util.UrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkStoreFactory implements Factory<UrlHelper> {
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<Context> contextProvider;

    public NetworkStoreFactory(Provider<AppPreferences> preferencesProvider, Provider<Context> contextProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static NetworkStoreFactory create(Provider<AppPreferences> preferencesProvider, Provider<Context> contextProvider) {
        return new NetworkStoreFactory(preferencesProvider, contextProvider);
    }

    /**
     * The preference is read once per call, so a helper built earlier keeps the data-saving
     * setting it saw; only a new get() picks up a change.
     */
    public static UrlHelper provideNetworkStore(AppPreferences preferences, Context context) {
        UrlHelper provided = AppProviders.provideNetworkStore(preferences, context);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public UrlHelper get() {
        return provideNetworkStore(preferencesProvider.get(), contextProvider.get());
    }
}
