/*
 * Hands an AppStructureSource to AppSetup; AppProviders.provideInjector returns instances of it as
 * the ApplicationInjector.
 */
package com.tellaria.android;

import com.quaralia.core.network.client.AppStructureSource;

public class AppBindingModule extends AppSetup {

    public AppBindingModule(AppStructureSource appStructureSource) {
        super(appStructureSource);
    }

}
