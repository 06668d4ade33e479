/*
 * Application entry point that builds the Dagger graph, plants the Crashlytics logging tree and
 * injects its own fields. It then applies the stored language's layout direction and, on each
 * start, reports session count, language, screen mode, data mode and offline mode to Firebase
 * Analytics. It also holds the AppStructure that the providers read, and it creates the default
 * notification channel except on Huawei builds.
 */
package com.tellaria.android;

import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.tellaria.android.application.AppFlags;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.language.AppLanguage;
import com.quaralia.core.model.structure.AppStructure;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import java.util.Locale;

import timber.log.Timber;

public class TellaRiaApplication extends DaggerApplication {

    /**
     * Set by injection, not by this class, so it stays non-private; onCreate reads it only after
     * injector.inject(this).
     */
    AppPreferences appDependencies;
    /**
     * Null until setAppStructure runs; StructureProviderFactory rejects null, so it must be set
     * before anything that needs AppStructure is provided.
     */
    private AppStructure appStructure;

    ApplicationInjector injector;

    @Override
    protected AndroidInjector<TellaRiaApplication> applicationInjector() {
        return DaggerAppComponent.builder().create(this);
    }

    private void createNotificationChannel() {
        NotificationService.createDefaultChannel(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context, so it follows super.attachBaseContext.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new CrashlyticsTree());
        // super.onCreate, in DaggerApplication, injects this instance and so fills injector;
        // calling this earlier would dereference a null field.
        this.injector.inject(this);

        // Blocks the main thread until the stored language is read; the same value drives the
        // layout direction and the language analytics below.
        final AppLanguage language = appDependencies.getLanguageSingle().blockingGet();

        LayoutDirectionHelper.applyLayoutDirection(getResources(), language);

        AppFlags.init(this);
        final String osLanguage = Locale.getDefault().getLanguage();

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this );

        // Huawei builds turn analytics collection off, but the analytics calls below still run.
        if (AppFlags.isHuaweiBuild()){
            firebaseAnalytics.setAnalyticsCollectionEnabled(false);
        }

        // Increments before reading, so the reported count includes this launch: a stored 4 is
        // sent as 5.
        appDependencies.incrementSessionNumber();
        final int session = appDependencies.getSessionNumber();

        /**
         * Session of app.
         */
        firebaseAnalytics.setUserProperty("ern_session_count", String.valueOf(session));

        Bundle sessionParams = new Bundle();
        sessionParams.putString("ern_session_count", String.valueOf(session));
        firebaseAnalytics.logEvent("ern_session_count", sessionParams);

        /**
         * The ISO code of the selected app language.
         */
        firebaseAnalytics.setUserProperty("ern_app_language", language.iso);

        /**
         * The ISO code of the user OS language.
         */
        firebaseAnalytics.setUserProperty("ern_os_language", osLanguage);


        Bundle params = new Bundle();
        params.putString("ern_app_language", language.iso);
        firebaseAnalytics.logEvent("ern_action_language", params);

        firebaseAnalytics.setUserProperty("ern_screen_mode", appDependencies.getNightModeName());

        Bundle screen = new Bundle();
        screen.putString("ern_screen_mode", appDependencies.getNightModeName());
        firebaseAnalytics.logEvent("ern_action_screen_mode", screen);


        firebaseAnalytics.setUserProperty("ern_data_mode", appDependencies.getDataMode());

        Bundle data = new Bundle();
        data.putString("ern_data_mode", appDependencies.getDataMode());
        firebaseAnalytics.logEvent("ern_action_data_mode", data);

        firebaseAnalytics.setUserProperty("ern_offline_mode", appDependencies.getOfflineModeStatus());

        Bundle offline = new Bundle();
        offline.putString("ern_offline_mode", appDependencies.getOfflineModeStatus());
        firebaseAnalytics.logEvent("ern_action_offlinemode", offline);

        // Notification channels are created only outside Huawei builds.
        if(!AppFlags.isHuaweiBuild()){
            createNotificationChannel();
        }
    }

    /**
     * Returns null until setAppStructure has been called.
     */
    public AppStructure getAppStructure() {
        return appStructure;
    }

    public void setAppStructure(AppStructure appStructure) {
        this.appStructure = appStructure;
    }
}
