/*
 * Supplies the current language id as a String: each get() takes the preferences from its provider
 * and resolves the id through AppProviders, blocking until the stored language is available.
 */
package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageStringFactory implements Factory<String> {
    private final Provider<AppPreferences> preferencesProvider;

    public LanguageStringFactory(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static LanguageStringFactory create(Provider<AppPreferences> preferencesProvider) {
        return new LanguageStringFactory(preferencesProvider);
    }

    public static String provideLanguageId(AppPreferences preferences) {
        String provided = AppProviders.provideLanguageId(preferences);
        // A stored language whose id is null fails here with a NullPointerException.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public String get() {
        return provideLanguageId(preferencesProvider.get());
    }
}
