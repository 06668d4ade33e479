// Stand-in for the Didomi SDK's io.didomi.sdk.events.NoticeClickAgreeEvent.
package io.didomi.sdk.events;

public class NoticeClickAgreeEvent { }
