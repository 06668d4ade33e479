package com.tellaria.android;

import h.c.c;
import h.c.e_2;

import j.a.a;

import java.io.File;

public final class FilesDirProviderFactory implements c<File> {
    /**
     * Holds the provider rather than the application, so the application is obtained on each get()
     * call.
     */
    private final a<TellaRiaApplication> applicationProvider;

    public FilesDirProviderFactory(a<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static FilesDirProviderFactory create(a<TellaRiaApplication> applicationProvider) {
        return new FilesDirProviderFactory(applicationProvider);
    }

    /**
     * Returns the application's files directory, which is separate from the cache directory used
     * for pages.
     */
    public static File provideFilesDir(TellaRiaApplication application) {
        File provided = AppProviders.provideFilesDir(application);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public File get() {
        return provideFilesDir(applicationProvider.get());
    }
}
