package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;

import h.c.c;
import h.c.e_2;

public final class LanguageStringFactory implements c<String> {
    /**
     * Provides the id of the language currently stored in preferences.
     */
    public static String provideLanguageId(AppPreferences preferences) {
        String provided = AppProviders.provideLanguageId(preferences);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
