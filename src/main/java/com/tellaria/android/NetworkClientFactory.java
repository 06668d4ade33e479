package com.tellaria.android;

import android.content.Context;

import h.c.c;
import h.c.e_2;

import shared.content.data.network.NetworkClient;

public final class NetworkClientFactory implements c<NetworkClient> {
    /**
     * Each call builds a new NetworkClient from the given context.
     */
    public static NetworkClient provideNetworkClient(Context context) {
        NetworkClient provided = AppProviders.provideNetworkClient(context);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
