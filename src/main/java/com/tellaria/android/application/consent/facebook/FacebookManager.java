/*
 * Controls Facebook SDK data collection from the user's Didomi consent for the facebook vendor,
 * and starts app-event logging once when that consent and an API switch are both on. updateConsent
 * stores the consent flag and sets the SDK switches from it; init then reads the flags, so it must
 * come after updateConsent.
 */
package com.tellaria.android.application.consent.facebook;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import timber.log.Timber;

public class FacebookManager {
    /**
     * Stays null until init has run with both flags true, which is what isActive reports.
     */
    public static AppEventsLogger facebookInstance;

    private static Boolean apiEnabled = false;
    private static Boolean consentAccepted = false;
    private static Boolean initialized = false;

    public static void init(Application application) {
        if (!initialized&&apiEnabled&&consentAccepted){
            Timber.d("Facebook - init");
            AppEventsLogger.activateApp(application);
            facebookInstance = AppEventsLogger.newLogger(application);
            initialized = true;
        }
    }

    public static void updateConsent() {
        try {
            consentAccepted=Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("facebook");
        } catch (DidomiNotReadyException e) {
            consentAccepted=false;
            Timber.e(e);
        }
        // These three SDK switches follow consent even when the API flag is off, whereas init also
        // needs apiEnabled.
        FacebookSdk.setAutoInitEnabled(consentAccepted);
        FacebookSdk.setAutoLogAppEventsEnabled(consentAccepted);
        FacebookSdk.setAdvertiserIDCollectionEnabled(consentAccepted);
    }

    public static void setApiEnabled(Boolean consent) {
        FacebookManager.apiEnabled = consent;
    }

    public static Boolean isActive() {
        if(!apiEnabled)
        {
            Timber.d("Facebook is not API enabled");
            return false;
        }else if(!consentAccepted){
            Timber.d("Facebook is not accepted by user");
            return false;
        }else if(!initialized){
            Timber.d("Facebook is not initialized");
            return false;
        }
        return true;
    }
}
