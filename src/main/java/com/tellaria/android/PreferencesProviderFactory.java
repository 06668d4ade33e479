/*
 * Supplies AppPreferences to Dagger: get() resolves the application from its provider and passes
 * it to AppProviders.providePreferences.
 */
package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProviderFactory implements Factory<AppPreferences> {
    private final Provider<TellaRiaApplication> applicationProvider;

    public PreferencesProviderFactory(Provider<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static PreferencesProviderFactory create(Provider<TellaRiaApplication> applicationProvider) {
        return new PreferencesProviderFactory(applicationProvider);
    }

    public static AppPreferences providePreferences(TellaRiaApplication application) {
        // AppProviders constructs a new AppPreferences every time, so each get() returns a
        // distinct object backed by the same application.
        AppPreferences provided = AppProviders.providePreferences(application);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public AppPreferences get() {
        return providePreferences(applicationProvider.get());
    }
}
