package com.tellaria.android;

import h.c.c;
import h.c.e_2;

import shared.content.data.network.NetworkClient;

public final class CacheManagerFactory implements c<StringTranslator> {
    /**
     * Provides a StringTranslator that wraps the given network client.
     */
    public static StringTranslator provideStringTranslator(NetworkClient networkClient) {
        StringTranslator provided = AppProviders.provideStringTranslator(networkClient);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
