package com.tellaria.android.application.settings.language;

import com.quaralia.core.model.AppLanguages;
import com.quaralia.core.network.client.LanguagesSource;

import dagger.internal.Factory;

public final class LanguagesFactory implements Factory<AppLanguages> {

    /**
     * Delegates to the module method, so both give the same result.
     */
    public static AppLanguages provideLanguages(LanguagesSource source) {
        return LanguagesModule.provideLanguages(source);
    }
}
