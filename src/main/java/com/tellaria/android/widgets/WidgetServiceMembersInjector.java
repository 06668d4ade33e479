/*
 * Sets WidgetService's two package-private dependency fields through static methods, one field per
 * method. injectMembers itself assigns nothing, so only callers of the static methods fill the
 * fields.
 */
package com.tellaria.android.widgets;

import com.tellaria.android.UrlResolver;
import com.quaralia.core.network.client.OnlinePageClient;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class WidgetServiceMembersInjector implements MembersInjector<WidgetService> {

    public static void injectNetworkClient(WidgetService instance, OnlinePageClient networkClient) {
        instance.networkClient = networkClient;
    }

    public static void injectUrlResolver(WidgetService instance, UrlResolver urlResolver) {
        instance.urlResolver = urlResolver;
    }

    // Members are set through the static inject methods.
    @Override
    public void injectMembers(WidgetService instance) {
    }
}
