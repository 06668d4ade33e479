/*
 * Supplies the AppStructure that the application holds, fetched through AppProviders on each
 * get().
 */
package com.tellaria.android;

import com.quaralia.core.model.structure.AppStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StructureProviderFactory implements Factory<AppStructure> {
    private final Provider<TellaRiaApplication> applicationProvider;

    public StructureProviderFactory(Provider<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static StructureProviderFactory create(Provider<TellaRiaApplication> applicationProvider) {
        return new StructureProviderFactory(applicationProvider);
    }

    public static AppStructure provideAppStructure(TellaRiaApplication application) {
        AppStructure provided = AppProviders.provideAppStructure(application);
        // getAppStructure returns null until setAppStructure has run, so a request made before
        // that fails here with a NullPointerException.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public AppStructure get() {
        return provideAppStructure(applicationProvider.get());
    }
}
