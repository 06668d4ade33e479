// Stand-in for the Didomi SDK's io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent.
package io.didomi.sdk.events;

public class PreferencesClickVendorDisagreeEvent {
    private final String vendorId;

    public PreferencesClickVendorDisagreeEvent(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorId() {
        return vendorId;
    }
}
