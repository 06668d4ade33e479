// Stand-in for the Didomi SDK's io.didomi.sdk.events.ShowNoticeEvent.
package io.didomi.sdk.events;

public class ShowNoticeEvent { }
