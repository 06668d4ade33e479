package com.tellaria.android;

import h.c.c;
import h.c.e_2;

import j.a.a;

import java.io.File;

public final class CacheDirProviderFactory implements c<File> {
    /**
     * Holds the provider rather than the application, so the application is obtained on each get()
     * call.
     */
    private final a<TellaRiaApplication> applicationProvider;

    public CacheDirProviderFactory(a<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static CacheDirProviderFactory create(a<TellaRiaApplication> applicationProvider) {
        return new CacheDirProviderFactory(applicationProvider);
    }

    /**
     * Returns the application's cache directory; PageCache and PageStore both build their language
     * folders inside it.
     */
    public static File provideCacheDir(TellaRiaApplication application) {
        File provided = AppProviders.provideCacheDir(application);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public File get() {
        return provideCacheDir(applicationProvider.get());
    }
}
