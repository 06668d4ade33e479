/*
 * Starts the Adjust SDK only when two flags are both true: an API switch set through setApiEnabled
 * and the user's consent read from Didomi by updateConsent. The flags are static, so every caller
 * shares them, and updateConsent must run before init for new consent to count. After a successful
 * init, a lifecycle callback passes each activity resume and pause on to Adjust.
 */
package com.tellaria.android.application.consent.adjust;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import timber.log.Timber;

public class AdjustManager {
    private static Boolean apiEnabled = false;
    private static Boolean consentAccepted = false;
    private static Boolean initialized = false;

    /**
     * Does nothing unless both flags are true and no earlier call got through. Because initialized
     * is never reset, consent withdrawn later leaves the SDK started and the callbacks registered.
     */
    public static void init(Application application, Context context) {
        if (!initialized&&apiEnabled&&consentAccepted){
            Timber.d("Adjust - init");
            AdjustConfig adjustConfig = new AdjustConfig(
                    context,
                    "YOUR_ADJUST_APP_TOKEN",
                    "production",
                    true
            );
            adjustConfig.setLogLevel(LogLevel.SUPRESS);
            Adjust.onCreate(adjustConfig);
            // Registered once, because initialized is set right after; registering again would
            // pass every resume and pause on twice.
            application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
            initialized=true;
        }
    }

    /**
     * If Didomi is not ready, this counts as no consent, and init stays blocked until a later call
     * finds Didomi ready.
     */
    public static void updateConsent() {
        try {
            consentAccepted=Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("c:adjust-ccJHX6Qe");
        } catch (DidomiNotReadyException e) {
            consentAccepted=false;
            Timber.e(e);
        }
    }

    public static void setApiEnabled(Boolean consent) {
        AdjustManager.apiEnabled = consent;
    }

    /**
     * Checks the three flags in order and logs only the first one that is false; true means Adjust
     * was started.
     */
    public static Boolean isActive() {
        if(!apiEnabled)
        {
            Timber.d("Adjust is not API enabled");
            return false;
        }else if(!consentAccepted){
            Timber.d("Adjust is not accepted by user");
            return false;
        }
        else if(!initialized){
            Timber.d("Adjust is not initialized");
            return false;
        }
        return true;
    }

    private final static class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

        @Override
        public void onActivityStarted(Activity activity) { }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) { }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public void onActivityDestroyed(Activity activity) { }
    }
}
