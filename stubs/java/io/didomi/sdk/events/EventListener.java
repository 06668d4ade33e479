// Stand-in for the Didomi SDK's io.didomi.sdk.events.EventListener: one no-op callback per event.
package io.didomi.sdk.events;

public class EventListener {
    public void consentChanged(ConsentChangedEvent event) { }
    public void hideNotice(HideNoticeEvent event) { }
    public void noticeClickAgree(NoticeClickAgreeEvent event) { }
    public void noticeClickMoreInfo(NoticeClickMoreInfoEvent event) { }
    public void preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent event) { }
    public void preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent event) { }
    public void preferencesClickPurposeAgree(PreferencesClickPurposeAgreeEvent event) { }
    public void preferencesClickPurposeDisagree(PreferencesClickPurposeDisagreeEvent event) { }
    public void preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent event) { }
    public void preferencesClickVendorAgree(PreferencesClickVendorAgreeEvent event) { }
    public void preferencesClickVendorDisagree(PreferencesClickVendorDisagreeEvent event) { }
    public void preferencesClickVendorSaveChoices(PreferencesClickVendorSaveChoicesEvent event) { }
    public void preferencesClickViewVendors(PreferencesClickViewVendorsEvent event) { }
    public void showNotice(ShowNoticeEvent event) { }
}
