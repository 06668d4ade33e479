package com.tellaria.android.application.settings.language;

import com.quaralia.core.model.AppLanguages;
import com.quaralia.core.network.client.LanguagesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AppLanguages to dependency injection. get asks its provider for a LanguagesSource on
 * each call and hands it to LanguagesModule, which returns that source's cached languages. No
 * result is kept in this class.
 */
public final class LanguagesFactory implements Factory<AppLanguages> {
    private final Provider<LanguagesSource> sourceProvider;

    public LanguagesFactory(Provider<LanguagesSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public AppLanguages get() {
        return provideLanguages(sourceProvider.get());
    }

    public static AppLanguages provideLanguages(LanguagesSource source) {
        return LanguagesModule.provideLanguages(source);
    }
}
