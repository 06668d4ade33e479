/*
 * Listens for Didomi consent events. On each change it refreshes consent in every tracking manager
 * and retries starting them; all other events are only logged. The Application and Context given
 * to the constructor are kept so the managers can be initialized from inside the callback. Each
 * manager reads its own vendor consent from Didomi, so this listener passes no consent values
 * itself.
 */
package com.tellaria.android.application.consent.didomi;

import android.app.Application;
import android.content.Context;

import com.tellaria.android.application.consent.adjust.AdjustManager;
import com.tellaria.android.application.consent.google.GoogleConsentManager;
import com.tellaria.android.application.consent.airship.AirshipManager;
import com.tellaria.android.application.consent.facebook.FacebookManager;
import com.tellaria.android.application.consent.firebase.FirebaseAnalyticsManager;
import com.tellaria.android.application.consent.outbrain.OutbrainManager;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickMoreInfoEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent;
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent;
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent;
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent;
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent;
import io.didomi.sdk.events.ShowNoticeEvent;

import timber.log.Timber;

public class DidomiEventListener extends EventListener {

    /**
     * Kept for the init calls in consentChanged; only Adjust also receives context.
     */
    private Application application;
    private Context context;

    public DidomiEventListener(Application application, Context context) {
        this.application = application;
        this.context = context;
    }

    /**
     * For each manager, updateConsent runs before init because init reads the consent flag that
     * updateConsent has just stored. In the reverse order, a first acceptance would start the SDK
     * only on the next change. Because init does nothing once a manager has started, repeated
     * changes do not restart it. Firebase does both steps in one call. Airship has no init; its
     * updateConsent turns analytics on or off directly and returns early unless its API flag was
     * set.
     */
    @Override
    public void consentChanged(ConsentChangedEvent event) {
        Timber.d("Didomi - The consent status of the user has changed");

        AdjustManager.updateConsent();
        AdjustManager.init(application, context);

        FacebookManager.updateConsent();
        FacebookManager.init(application);

        GoogleConsentManager.updateConsent();
        FirebaseAnalyticsManager.updateAnalyticsConsent(application);

        OutbrainManager.updateConsent();
        OutbrainManager.init( application );

        AirshipManager.updateConsent();


    }

    /**
     * This and the remaining overrides only write a debug log, tracing the user's path through the
     * notice and preferences screens; none of them changes consent state.
     */
    @Override
    public void hideNotice(HideNoticeEvent event) {
        Timber.d("Didomi - The notice is being hidden");
    }

    @Override
    public void noticeClickAgree(NoticeClickAgreeEvent event) {
        Timber.d("Didomi - Click on agree on notice");
    }


    @Override
    public void noticeClickMoreInfo(NoticeClickMoreInfoEvent event) {
        Timber.d("Didomi - Click on learn more on notice");
    }

    @Override
    public void preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent event) {
        Timber.d("Didomi - Click on agree to all on preferences popup");
    }

    @Override
    public void preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent event) {
        Timber.d("Didomi - Click on disagree to all on preferences popup");
    }

    @Override
    public void preferencesClickPurposeAgree(PreferencesClickPurposeAgreeEvent event) {
        // Purpose and vendor clicks add the id from the event, so the log shows which item was
        // toggled.
        Timber.d("Didomi - Click on agree to a purpose on preferences popup, purposeId: " + event.getPurposeId());
    }

    @Override
    public void preferencesClickPurposeDisagree(PreferencesClickPurposeDisagreeEvent event) {
        Timber.d("Didomi - Click on disagree to a purpose on preferences popup, purposeId: " + event.getPurposeId());
    }

    @Override
    public void preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent event) {
        Timber.d("Didomi - Click on save on the purposes view on preferences popup");
    }

    @Override
    public void preferencesClickVendorAgree(PreferencesClickVendorAgreeEvent event) {
        Timber.d("Didomi - Click on agree to a vendor on preferences popup, vendorId: " + event.getVendorId());
    }

    @Override
    public void preferencesClickVendorDisagree(PreferencesClickVendorDisagreeEvent event) {
        Timber.d("Didomi - Click on disagree to a vendor on preferences popup, vendorId: " + event.getVendorId());
    }

    @Override
    public void preferencesClickVendorSaveChoices(PreferencesClickVendorSaveChoicesEvent event) {
        Timber.d("Didomi - Click on save on the vendors view on preferences popup");
    }

    @Override
    public void preferencesClickViewVendors(PreferencesClickViewVendorsEvent event) {
        Timber.d("Didomi - Click view vendors on purposes view on preferences popup");
    }

    @Override
    public void showNotice(ShowNoticeEvent event) {
        Timber.d("Didomi - The notice is being shown");
    }
}
