/*
 * Supplies a UrlHelper that ignores data saving: get() fetches a Context from its provider and
 * passes it to provideNetworkClient.
 */
package com.tellaria.android;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.common.core.util.UrlHelper;

public final class NetworkClientFactory implements Factory<UrlHelper> {
    private final Provider<Context> contextProvider;

    public NetworkClientFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkClientFactory create(Provider<Context> contextProvider) {
        return new NetworkClientFactory(contextProvider);
    }

    /**
     * Each call builds a new UrlHelper from the given context.
     */
    public static UrlHelper provideNetworkClient(Context context) {
        UrlHelper provided = AppProviders.provideNetworkClient(context);
        // AppProviders builds the helper with new, so this check never fails; it only keeps the
        // non-null provider contract.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public UrlHelper get() {
        return provideNetworkClient(contextProvider.get());
    }
}
