/*
 * Static setters that each write one value into the application's fields, the injector or the
 * AppPreferences, with no null check.
 */
package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;

/**
 * Sets the application's injected fields.
 */
public final class TellaRiaApplication_MembersInjector {

    public static void injectInjector(TellaRiaApplication instance, ApplicationInjector injector) {
        instance.injector = injector;
    }

    /**
     * The preferences go into the field named appDependencies.
     */
    public static void injectAppPreferences(TellaRiaApplication instance, AppPreferences appDependencies) {
        instance.appDependencies = appDependencies;
    }
}
