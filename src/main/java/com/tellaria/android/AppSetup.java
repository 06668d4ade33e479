package com.tellaria.android;

import com.quaralia.core.network.client.AppStructureSource;

/**
 * Gives the application the structure cached by the last run, until the splash screen loads a
 * fresh one.
 */
public class AppSetup implements ApplicationInjector {

    private final AppStructureSource appStructureSource;

    public AppSetup(AppStructureSource appStructureSource) {
        this.appStructureSource = appStructureSource;
    }

    @Override
    public void inject(TellaRiaApplication app) {
        app.setAppStructure(appStructureSource.getCachedStructure());
    }
}
