// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickVendorAgreeEvent.
package io.didomi.sdk.events;

public class PreferencesClickVendorAgreeEvent {
    private final String vendorId;

    public PreferencesClickVendorAgreeEvent(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorId() {
        return vendorId;
    }
}
