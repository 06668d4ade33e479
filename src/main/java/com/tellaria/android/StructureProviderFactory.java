package com.tellaria.android;

import com.quaralia.core.model.structure.AppStructure;

import h.c.c;
import h.c.e_2;

public final class StructureProviderFactory implements c<AppStructure> {
    /**
     * The result is the application's current structure, which stays null until setAppStructure
     * has been called.
     */
    public static AppStructure provideAppStructure(TellaRiaApplication application) {
        AppStructure provided = AppProviders.provideAppStructure(application);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
