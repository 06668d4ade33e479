// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent.
package io.didomi.sdk.events;

public class PreferencesClickDisagreeToAllEvent { }
