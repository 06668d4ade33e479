// Stand-in for the Didomi SDK's io.didomi.sdk.events.NoticeClickMoreInfoEvent.
package io.didomi.sdk.events;

public class NoticeClickMoreInfoEvent { }
