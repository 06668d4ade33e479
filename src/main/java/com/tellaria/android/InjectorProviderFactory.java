/*
 * Gives Dagger the ApplicationInjector: get() resolves the AppBindingModule, and AppProviders
 * hands back that same module as the injector.
 */
package com.tellaria.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InjectorProviderFactory implements Factory<ApplicationInjector> {
    private final Provider<AppBindingModule> moduleProvider;

    public InjectorProviderFactory(Provider<AppBindingModule> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    public static InjectorProviderFactory create(Provider<AppBindingModule> moduleProvider) {
        return new InjectorProviderFactory(moduleProvider);
    }

    public static ApplicationInjector provideInjector(AppBindingModule module) {
        ApplicationInjector provided = AppProviders.provideInjector(module);
        // AppProviders returns its argument unchanged, so this check fails only when the module
        // provider itself yields null.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public ApplicationInjector get() {
        return provideInjector(moduleProvider.get());
    }
}
