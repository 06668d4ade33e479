package com.tellaria.android;

/**
 * Injects the dependencies of the {@link TellaRiaApplication}.
 */
public interface ApplicationInjector {
    /**
     * Must run before the application reads any of its injected fields.
     */
    void inject(TellaRiaApplication app);
}
