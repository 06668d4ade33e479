package com.tellaria.android;

import android.content.Context;

import h.c.c;
import h.c.e_2;

import j.a.a;

public final class ContextProviderFactory implements c<Context> {
    /**
     * Holds the provider rather than the application, so the application is obtained on each get()
     * call.
     */
    private final a<TellaRiaApplication> applicationProvider;

    public ContextProviderFactory(a<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ContextProviderFactory create(a<TellaRiaApplication> applicationProvider) {
        return new ContextProviderFactory(applicationProvider);
    }

    /**
     * Returns the application context rather than the TellaRiaApplication instance itself.
     */
    public static Context provideContext(TellaRiaApplication application) {
        Context provided = AppProviders.provideContext(application);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public Context get() {
        return provideContext(applicationProvider.get());
    }
}
