package com.tellaria.android.application.consent.airship;

import com.urbanairship.UAirship;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import timber.log.Timber;

public class AirshipManager {
    private static Boolean apiEnabled = false;
    private static Boolean consentAccepted = false;


    // Pas d'init ici, on conditionne juste l'activation selon le consentement
    public static void setApiEnabled(Boolean consent) {
        AirshipManager.apiEnabled = consent;
    }

    public static void updateConsent() {
        // Without the API flag, neither the consent flag nor Airship's enabled state is touched.
        if(!apiEnabled) return;

        try {
            consentAccepted=Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("c:airship-brUeg3Bt");
            Timber.d("Airship didomi vendor actif : " + consentAccepted);
        } catch (DidomiNotReadyException e) {
            // If Didomi is not ready, this counts as refusal, so the branch below turns Airship
            // off.
            consentAccepted=false;
            Timber.e(e);
        }


        // Active ou désactive Airship selon le consentement
        if(!consentAccepted){
            UAirship.shared().getAnalytics().setEnabled(false);
        }else{
            UAirship.shared().getAnalytics().setEnabled(true);
        }
    }

    /**
     * @return
     *  true si activable
     *  false si ne doit pas être activé
     */
    public static Boolean isActive() {
        // There is no initialized check because this class never starts Airship; it only switches
        // it on or off.
        if(!apiEnabled)
        {
            Timber.d("Airship is not API enabled");
            return false;
        }else if(!consentAccepted){
            return false;
        }
        return true;
    }
}
