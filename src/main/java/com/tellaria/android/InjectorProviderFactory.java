package com.tellaria.android;

import h.c.c;
import h.c.e_2;

/**
 * Static entry point; the injector provided is the very module passed in.
 */
public final class InjectorProviderFactory implements c<ApplicationInjector> {
    public static ApplicationInjector provideInjector(AppBindingModule module) {
        ApplicationInjector provided = AppProviders.provideInjector(module);
        e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
