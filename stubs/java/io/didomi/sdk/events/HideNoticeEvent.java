// Stand-in for the Didomi SDK's io.didomi.sdk.events.HideNoticeEvent.
package io.didomi.sdk.events;

public class HideNoticeEvent { }
