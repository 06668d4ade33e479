package com.tellaria.android;

import android.content.Context;

import com.tellaria.android.preferences.AppPreferences;

import shared.content.data.network.NetworkStore;

import h.c.c;
import h.c.e_2;

public final class NetworkStoreFactory implements c<NetworkStore> {
    /**
     * The data-saving preference is read once, at the moment the store is built.
     */
    public static NetworkStore provideNetworkStore(AppPreferences preferences, Context context) {
        NetworkStore provided = AppProviders.provideNetworkStore(preferences, context);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
