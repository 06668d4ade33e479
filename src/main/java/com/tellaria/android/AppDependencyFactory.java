package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;

import h.c.c;
import h.c.e_2;

import j.a.a;

public final class AppDependencyFactory implements c<AppPreferences> {
    /**
     * Holds the provider rather than the application, so the application is obtained on each get()
     * call.
     */
    private final a<TellaRiaApplication> applicationProvider;

    public AppDependencyFactory(a<TellaRiaApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AppDependencyFactory create(a<TellaRiaApplication> applicationProvider) {
        return new AppDependencyFactory(applicationProvider);
    }

    /**
     * Each call builds a new AppPreferences, and no instance is kept here, so every get() returns
     * a fresh object.
     */
    public static AppPreferences providePreferences(TellaRiaApplication application) {
        AppPreferences provided = AppProviders.providePreferences(application);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public AppPreferences get() {
        return providePreferences(applicationProvider.get());
    }
}
