/*
 * Supplies the application's files directory to Dagger: get() resolves the application from its
 * provider on every call and passes it to AppProviders.provideFilesDir.
 */
package com.tellaria.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.io.File;

public final class FilesDirProviderFactory implements Factory<File> {
    private final Provider<TellaRiaApplication> applicationProvider;

    public FilesDirProviderFactory(Provider<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static FilesDirProviderFactory create(Provider<TellaRiaApplication> applicationProvider) {
        return new FilesDirProviderFactory(applicationProvider);
    }

    public static File provideFilesDir(TellaRiaApplication application) {
        File provided = AppProviders.provideFilesDir(application);
        // A null directory fails here with a NullPointerException, because the binding is declared
        // non-nullable.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public File get() {
        return provideFilesDir(applicationProvider.get());
    }
}
