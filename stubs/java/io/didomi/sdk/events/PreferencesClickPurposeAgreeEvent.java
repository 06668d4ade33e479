// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent.
package io.didomi.sdk.events;

public class PreferencesClickPurposeAgreeEvent {
    private final String purposeId;

    public PreferencesClickPurposeAgreeEvent(String purposeId) {
        this.purposeId = purposeId;
    }

    public String getPurposeId() {
        return purposeId;
    }
}
