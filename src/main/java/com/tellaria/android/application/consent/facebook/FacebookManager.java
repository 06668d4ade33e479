package com.tellaria.android.application.consent.facebook;

import android.app.Application;

import com.facebook.d;
import com.facebook.s.g_2;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

/**
 * facebookInstance stays null until init has passed its checks.
 */
public class FacebookManager {
    public static g_2 facebookInstance;

    private static Boolean apiEnabled = false;
    private static Boolean consentAccepted = false;
    private static Boolean initialized = false;

    public static void init(Application application) {
        // Consent alone is not enough without the API flag. An SDK that has started is never
        // stopped here.
        if (!initialized&&apiEnabled&&consentAccepted){
            m.a.a.a("Facebook - init");
            g_2.a(application);
            facebookInstance = g_2.b(application);
            initialized = true;
        }
    }

    public static void updateConsent() {
        try {
            consentAccepted=Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("facebook");
        } catch (DidomiNotReadyException e) {
            consentAccepted=false;
            m.a.a.a(e);
        }
        // These three switches follow consent on every refresh, including the fallback to false
        // when Didomi is not ready.
        d.a(consentAccepted);
        d.c(consentAccepted);
        d.b(consentAccepted);
    }

    public static void setApiEnabled(Boolean consent) {
        FacebookManager.apiEnabled = consent;
    }

    public static Boolean isActive() {
        if(!apiEnabled)
        {
            m.a.a.a("Facebook is not API enabled");
            return false;
        }else if(!consentAccepted){
            m.a.a.a("Facebook is not accepted by user");
            return false;
        }else if(!initialized){
            m.a.a.a("Facebook is not initialized");
            return false;
        }
        return true;
    }
}
