/*
 * Registers the Outbrain SDK once for a publisher id, provided consent was set through setConsent
 * and the id is not the empty string. setPublisherId and setConsent therefore have to be called
 * before init. updateConsent queries Didomi and logs an error when Didomi is not ready.
 */
package com.tellaria.android.application.consent.outbrain;

import android.app.Application;

import com.outbrain.OBSDK.OutbrainException;
import com.outbrain.OBSDK.Outbrain;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import timber.log.Timber;

public class OutbrainManager {
    private static Boolean apiEnabled = false;
    private static Boolean consentAccepted = false;
    private static Boolean initialized = false;
    private static String publisherId;

    public static void init(Application application) {
        // Every failure path leaves initialized false, so a later init call, such as the one on
        // the next consent change, tries registering again.
        if (!initialized&&consentAccepted&&!"".equals(publisherId)){
            Timber.d("Outbrain - init");
            // A null application context stops the attempt before the SDK is called, so register
            // never receives a null context.
            if(application.getApplicationContext()==null){
                initialized = false;
                Timber.e("Outbrain - getApplicationContext return null, cancel init");
                return;
            }

            try{
                Outbrain.register(application.getApplicationContext(), publisherId);
                Outbrain.setTestMode(false);
                Outbrain.testRTB(false);
                initialized = true;
            }
            catch (OutbrainException e) {
                Timber.e(e);
                initialized = false;
            }
        }
    }

    public static void setPublisherId(String publisherId) {
        OutbrainManager.publisherId = publisherId;
    }

    public static void setConsent(Boolean consent) { OutbrainManager.consentAccepted = consent; }

    public static void updateConsent() {
        try {
            Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("164");
        } catch (DidomiNotReadyException e) {
            Timber.e(e);
        }
    }
}
