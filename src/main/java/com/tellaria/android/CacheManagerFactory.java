package com.tellaria.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.common.core.util.UrlHelper;

public final class CacheManagerFactory implements Factory<UrlResolver> {
    private final Provider<UrlHelper> networkClientProvider;

    public CacheManagerFactory(Provider<UrlHelper> networkClientProvider) {
        this.networkClientProvider = networkClientProvider;
    }

    public static CacheManagerFactory create(Provider<UrlHelper> networkClientProvider) {
        return new CacheManagerFactory(networkClientProvider);
    }

    /**
     * Provides a UrlResolver that wraps the given network client.
     */
    public static UrlResolver provideStringTranslator(UrlHelper networkClient) {
        UrlResolver provided = AppProviders.provideStringTranslator(networkClient);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public UrlResolver get() {
        return provideStringTranslator(networkClientProvider.get());
    }
}
