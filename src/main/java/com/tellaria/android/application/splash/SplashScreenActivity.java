/*
 * Runs the startup sequence behind the splash layout. On each resume it loads the app structure;
 * on success it stores the structure in the application, updates the push subscription, sets up
 * consent and tracking from the structure's configuration, and then looks up a deferred deep link.
 * However that lookup ends, the activity opens a deep link through Navigator and finishes, falling
 * back to the launch intent's data when no deferred link arrives. A failed structure load shows a
 * dialog that offers a retry or closes the screen. All subscriptions share one
 * CompositeDisposable, which is cleared on destroy.
 */
package com.tellaria.android.application.splash;

import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import com.tellaria.android.TellaRiaApplication;
import com.tellaria.android.R;
import com.tellaria.android.application.AppFlags;
import com.tellaria.android.application.BaseActivity;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.application.consent.adjust.AdjustManager;
import com.tellaria.android.application.consent.airship.AirshipManager;
import com.tellaria.android.application.consent.didomi.DidomiEventListener;
import com.tellaria.android.application.consent.facebook.FacebookManager;
import com.tellaria.android.application.consent.firebase.FirebaseAnalyticsManager;
import com.tellaria.android.application.consent.google.GoogleConsentManager;
import com.tellaria.android.application.consent.outbrain.OutbrainManager;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.configuration.AdsConfiguration;
import com.quaralia.core.model.structure.configuration.AirshipTrackingConfiguration;
import com.quaralia.core.model.structure.configuration.TrackingConfiguration;

import androidx.appcompat.app.AlertDialog;

import com.facebook.applinks.AppLinkData;

import io.didomi.sdk.Didomi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import g.c.a.c.c.Tracker;

public class SplashScreenActivity extends BaseActivity<SplashDataSource> {

    TellaRiaApplication application;
    AppPreferences sessionHelper;

    Tracker tracker;

    /**
     * Holds the structure and deep link subscriptions so onDestroy can drop them together; clear
     * leaves the container usable, unlike dispose.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Target handed to Navigator: the deferred link's URI when one arrives, otherwise the URI the
     * activity was launched with.
     */
    private Uri deepLink;


    AnalyticsTracker analyticsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen starts another structure load and
        // another tracker start.
        loadStructure();

        startTracking();
    }

    private void startTracking() {
        tracker.start();
    }

    private void loadStructure() {
        // presenter, inherited from BaseActivity, is the SplashDataSource; results come back on
        // the main thread because both handlers touch the UI or the application.
        disposables.add(presenter.getStructureObservable()
                .compose(createTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStructureLoaded
                        , this::showConnectionError));
    }

    private void openDeepLink() {
        Timber.d("DeepLink : " + deepLink);

        // finish follows navigation so the splash screen does not stay open behind the opened
        // screen.
        Navigator.openDeepLink(this, deepLink);

        finish();
    }

    private void onDeferredLinkSuccess(AppLinkData appLinkData) {
        Timber.d("onFetchDeferredAppLinkDataSuccess : " + appLinkData.getTargetUri());

        deepLink = appLinkData.getTargetUri();

        openDeepLink();
    }

    private void onDeferredLinkFailure(Throwable error) {
        Timber.d("onFetchDeferredAppLinkDataFail : " + error.getMessage());

        // Every failure lands here, including the no-link error and the two-second timeout, so the
        // launch intent's data is used instead, and that data may be null.
        deepLink = getIntent().getData();

        openDeepLink();
    }

    private void onStructureLoaded(AppStructure structure) {
        // Stored first so the application already holds the structure when the consent setup and
        // deep link navigation that follow run.
        application.setAppStructure(structure);

        sessionHelper.updatePushSubscription(this);

        // The airship block is optional and checked for null, while config and
        // trackingConfiguration are dereferenced as if always present.
        AirshipTrackingConfiguration airshipConf = structure.config.trackingConfiguration.airship;

        if (airshipConf != null) {
            AirshipManager.setApiEnabled(airshipConf.enabled);
        }

        initDidomi(application, structure);

        initAppServices(application);

        // The deep link lookup starts only after the structure has loaded, so a failed load never
        // navigates anywhere.
        disposables.add(presenter.fetchDeferredDeepLink(this)
                .compose(createTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeferredLinkSuccess
                        , this::onDeferredLinkFailure));
    }

    private void showConnectionError(Throwable throwable) {
        Timber.e(throwable);

        // Retry dismisses the dialog and runs loadStructure again with a fresh subscription;
        // cancelling it, for example with back, finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TellaRia_AlertDialog);
        builder.setTitle(R.string.error_no_connection_available);
        builder.setMessage(R.string.error_no_connection_makesureconnectionactive);
        builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> onRetryClicked(dialogInterface, i));
        builder.setCancelable(true);
        builder.setOnCancelListener((dialogInterface) -> onDialogCancel(dialogInterface));
        builder.show();

    }

    /**
     * On Dialog cancel
     */
    private void onDialogCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();

        finish();
    }

    /**
     * On Retry clicked
     */
    private void onRetryClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        loadStructure();
    }

    private void initAppServices(TellaRiaApplication application) {
        AppFlags.init(application);
    }
    /**
     * Init Didomi SDK
     */
    private void initDidomi(Application application, AppStructure structure) {
        // Reads didomi, adjust, facebook, gafirebase and airship from the tracking configuration
        // and dfp and outbrain from the ads configuration; all of them except airship are
        // dereferenced without a null check.
        TrackingConfiguration trackingConfiguration = structure.config.trackingConfiguration;
        AdsConfiguration adsConfiguration = structure.config.adsConfiguration;

        // We init the Didomi plugin if enabled
        if (trackingConfiguration.didomi.enabled) {
            Timber.d("Didomi is enabled from API structure");

            String noticeId = "YOUR_DIDOMI_NOTICE_ID";

            Timber.d("Didomi Notice " + noticeId);

            try {
                // Only the Didomi calls sit inside this try. If initialize or the listener
                // registration throws, the exception is logged, the ready callback is never
                // registered, and the splash flow still continues.
                Didomi.getInstance().initialize(application, "YOUR_DIDOMI_API_KEY", null, null, null, false, null, noticeId);

                DidomiEventListener didomiEventListener = new DidomiEventListener(application, getBaseContext());

                Didomi.getInstance().addEventListener(didomiEventListener);

                // The consent-dependent managers are configured only inside this ready callback,
                // so when Didomi is disabled this method sets none of them up.
                Didomi.getInstance().onReady(() -> {
                    // We init the Adjust plugin if enabled
                    AdjustManager.setApiEnabled(trackingConfiguration.adjust.enabled);
                    // Each manager first gets its enabled flag or consent, then updateConsent,
                    // then init where it has one, so every setting is in place before that manager
                    // starts.
                    AdjustManager.updateConsent();
                    AdjustManager.init(application, getBaseContext());

                    // We init the Facebook plugin if enabled
                    FacebookManager.setApiEnabled(trackingConfiguration.facebook.enabled);
                    FacebookManager.updateConsent();
                    FacebookManager.init(application);

                    // We init the Google plugin if enabled
                    GoogleConsentManager.setConsent(adsConfiguration.dfp.enabled);
                    GoogleConsentManager.updateConsent();

                    FirebaseAnalyticsManager.setConsent(trackingConfiguration.gafirebase.enabled);
                    FirebaseAnalyticsManager.updateAnalyticsConsent(application);

                    OutbrainManager.setPublisherId(adsConfiguration.outbrain.appKey);
                    OutbrainManager.setConsent(adsConfiguration.outbrain.enabled);
                    OutbrainManager.updateConsent();
                    OutbrainManager.init(application);

                    AirshipTrackingConfiguration airshipSettings = trackingConfiguration.airship;
                    if (airshipSettings != null) {
                        // We init the Airship Push Notification plugin
                        AirshipManager.setApiEnabled(airshipSettings.enabled);
                        AirshipManager.updateConsent();
                    }
                });
            } catch (Exception exception) {
                Timber.e(exception, "Error while initializing the Didomi SDK");
            }
        } else {
            Timber.d("Didomi is disabled from API structure");
        }
    }
}
