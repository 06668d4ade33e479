/*
 * Supplies the application's cache directory to Dagger: get() resolves the application from its
 * provider on every call and passes it to AppProviders.provideCacheDir.
 */
package com.tellaria.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.io.File;

public final class CacheDirProviderFactory implements Factory<File> {
    private final Provider<TellaRiaApplication> applicationProvider;

    public CacheDirProviderFactory(Provider<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static CacheDirProviderFactory create(Provider<TellaRiaApplication> applicationProvider) {
        return new CacheDirProviderFactory(applicationProvider);
    }

    public static File provideCacheDir(TellaRiaApplication application) {
        File provided = AppProviders.provideCacheDir(application);
        // A null directory fails here with a NullPointerException rather than reaching the page
        // cache or the offline store.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public File get() {
        return provideCacheDir(applicationProvider.get());
    }
}
