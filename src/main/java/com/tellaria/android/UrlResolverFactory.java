/*
 * Dagger factory that builds a UrlResolver on each get() from the UrlHelper provider, through
 * AppProviders.provideUrlResolver, and keeps no instance.
 */
package com.tellaria.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.common.core.util.UrlHelper;

public final class UrlResolverFactory implements Factory<UrlResolver> {
    private final Provider<UrlHelper> networkClientProvider;

    public UrlResolverFactory(Provider<UrlHelper> networkClientProvider) {
        this.networkClientProvider = networkClientProvider;
    }

    public static UrlResolverFactory create(Provider<UrlHelper> networkClientProvider) {
        return new UrlResolverFactory(networkClientProvider);
    }

    /**
     * Provides a UrlResolver that wraps the given network client.
     */
    public static UrlResolver provideUrlResolver(UrlHelper networkClient) {
        UrlResolver provided = AppProviders.provideUrlResolver(networkClient);
        // Throws NullPointerException with this message if the provide method returns null.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public UrlResolver get() {
        // The provider is asked on every call.
        return provideUrlResolver(networkClientProvider.get());
    }
}
