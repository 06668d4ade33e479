/*
 * Provides the language list by returning whatever loadCached gives from the source, with no
 * further checks.
 */
package com.tellaria.android.application.settings.language;

import com.quaralia.core.model.AppLanguages;
import com.quaralia.core.network.client.LanguagesSource;

public abstract class LanguagesModule {
    static AppLanguages provideLanguages(LanguagesSource source) {
        return source.loadCached();
    }
}
