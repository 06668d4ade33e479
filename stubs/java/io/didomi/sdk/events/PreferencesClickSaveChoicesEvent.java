// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickSaveChoicesEvent.
package io.didomi.sdk.events;

public class PreferencesClickSaveChoicesEvent { }
