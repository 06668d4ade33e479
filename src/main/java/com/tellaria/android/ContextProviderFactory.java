/*
 * Supplies a Context to Dagger: get() resolves the application from its provider and passes it to
 * the static method, which delegates to AppProviders.
 */
package com.tellaria.android;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory<Context> {
    private final Provider<TellaRiaApplication> applicationProvider;

    public ContextProviderFactory(Provider<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ContextProviderFactory create(Provider<TellaRiaApplication> applicationProvider) {
        return new ContextProviderFactory(applicationProvider);
    }

    /**
     * Returns the application context rather than the TellaRiaApplication instance itself.
     */
    public static Context provideContext(TellaRiaApplication application) {
        Context provided = AppProviders.provideContext(application);
        // Turns a null context into a NullPointerException, because the binding is not nullable
        // and the URL helper factories pass this context straight on.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public Context get() {
        return provideContext(applicationProvider.get());
    }
}
