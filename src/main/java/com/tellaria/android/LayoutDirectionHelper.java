package com.tellaria.android;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.quaralia.core.model.language.AppLanguage;

import java.util.Locale;

/**
 * Lays the app out left to right or right to left, as the language's script reads.
 */
public final class LayoutDirectionHelper {

    private LayoutDirectionHelper() {
    }

    public static void applyLayoutDirection(Resources resources, AppLanguage language) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLayoutDirection(new Locale(language.iso));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
