/*
 * Queries Didomi for the consent status of the google vendor; when Didomi is not ready, the error
 * is logged and the stored consent flag is set to false.
 */
package com.tellaria.android.application.consent.google;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import timber.log.Timber;

public class GoogleConsentManager {
    private static Boolean apiEnabled = false;
    private static Boolean consentAccepted = false;

    public static void updateConsent() {
        try {
            Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("google");
        } catch (DidomiNotReadyException e) {
            consentAccepted=false;
            Timber.e(e);
        }
    }
    public static void setConsent(Boolean consent) { }
}
