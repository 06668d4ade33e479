// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickViewVendorsEvent.
package io.didomi.sdk.events;

public class PreferencesClickViewVendorsEvent { }
