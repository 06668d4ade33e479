// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent.
package io.didomi.sdk.events;

public class PreferencesClickVendorSaveChoicesEvent { }
