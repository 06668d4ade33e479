package com.tellaria.android;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shared.content.data.network.NetworkClient;

public final class NetworkClientFactory implements Factory<NetworkClient> {
    private final Provider<Context> contextProvider;

    public NetworkClientFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkClientFactory create(Provider<Context> contextProvider) {
        return new NetworkClientFactory(contextProvider);
    }

    /**
     * Each call builds a new NetworkClient from the given context.
     */
    public static NetworkClient provideNetworkClient(Context context) {
        NetworkClient provided = AppProviders.provideNetworkClient(context);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public NetworkClient get() {
        return provideNetworkClient(contextProvider.get());
    }
}
