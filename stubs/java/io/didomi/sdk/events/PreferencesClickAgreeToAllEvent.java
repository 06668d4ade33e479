// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickAgreeToAllEvent.
package io.didomi.sdk.events;

public class PreferencesClickAgreeToAllEvent { }
