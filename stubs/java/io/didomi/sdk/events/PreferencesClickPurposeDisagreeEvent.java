// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent.
package io.didomi.sdk.events;

public class PreferencesClickPurposeDisagreeEvent {
    private final String purposeId;

    public PreferencesClickPurposeDisagreeEvent(String purposeId) {
        this.purposeId = purposeId;
    }

    public String getPurposeId() {
        return purposeId;
    }
}
