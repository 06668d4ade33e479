// Stand-in for the Didomi SDK's io.didomi.sdk.events.ConsentChangedEvent.
package io.didomi.sdk.events;

public class ConsentChangedEvent { }
