/*
 * Marker interface for the generated offline mode model; it declares no methods.
 */
package com.tellaria.android.application.settings.offlineMod;

public interface OfflineModSwitchBuilder {
}
