/*
 * Turns Firebase Analytics collection on or off to match the user's Didomi consent for the google
 * vendor, applying the value on every call; if Didomi is not ready, collection is turned off and
 * the error is logged.
 */
package com.tellaria.android.application.consent.firebase;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import timber.log.Timber;

public class FirebaseAnalyticsManager {
    private static Boolean analyticsEnabled = false;

    public static void updateAnalyticsConsent(Application application) {
        try {
            analyticsEnabled=Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("google");
        } catch (DidomiNotReadyException e) {
            analyticsEnabled=false;
            Timber.e(e);
        }
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(analyticsEnabled);
    }

    public static void setConsent(Boolean consent) { }
}
