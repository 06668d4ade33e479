// Stand-in for the Didomi consent SDK (io.didomi.sdk.Didomi): no notice UI; consent per vendor is
// set only by setUserConsentStatus (a test's own call) and starts empty, so every vendor is refused.
package io.didomi.sdk;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Didomi {
    private static final Didomi INSTANCE = new Didomi();

    private final Map<String, Boolean> vendorConsent = new HashMap<>();
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<Runnable> readyCallbacks = new ArrayList<>();
    private boolean ready;

    public static Didomi getInstance() {
        return INSTANCE;
    }

    /** Marks the SDK ready and runs the onReady callbacks queued so far. */
    public void initialize(Application application, String apiKey, String localConfigurationPath, String remoteConfigurationUrl,
                           String providerId, boolean disableDidomiRemoteConfig, String languageCode, String noticeId) {
        ready = true;
        List<Runnable> queued = new ArrayList<>(readyCallbacks);
        readyCallbacks.clear();
        for (Runnable callback : queued) callback.run();
    }

    /** Runs the callback now when ready, else once initialize has run. */
    public void onReady(Runnable callback) {
        if (ready) callback.run();
        else readyCallbacks.add(callback);
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setupUI(FragmentActivity activity) {
    }

    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
        checkReady();
    }

    public boolean getUserConsentStatusForVendorAndRequiredPurposes(String vendorId) throws DidomiNotReadyException {
        checkReady();
        return Boolean.TRUE.equals(vendorConsent.get(vendorId));
    }

    /** The user's answer for one vendor; listeners hear consentChanged when it changes. */
    public void setUserConsentStatus(String vendorId, boolean agreed) {
        if (Boolean.valueOf(agreed).equals(vendorConsent.put(vendorId, agreed))) return;
        for (EventListener listener : new ArrayList<>(listeners)) listener.consentChanged(new ConsentChangedEvent());
    }

    private void checkReady() throws DidomiNotReadyException {
        if (!ready) throw new DidomiNotReadyException();
    }
}
