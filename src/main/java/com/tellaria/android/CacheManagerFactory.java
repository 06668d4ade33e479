package com.tellaria.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shared.content.data.network.NetworkClient;

public final class CacheManagerFactory implements Factory<StringTranslator> {
    private final Provider<NetworkClient> networkClientProvider;

    public CacheManagerFactory(Provider<NetworkClient> networkClientProvider) {
        this.networkClientProvider = networkClientProvider;
    }

    public static CacheManagerFactory create(Provider<NetworkClient> networkClientProvider) {
        return new CacheManagerFactory(networkClientProvider);
    }

    /**
     * Provides a StringTranslator that wraps the given network client.
     */
    public static StringTranslator provideStringTranslator(NetworkClient networkClient) {
        StringTranslator provided = AppProviders.provideStringTranslator(networkClient);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public StringTranslator get() {
        return provideStringTranslator(networkClientProvider.get());
    }
}
