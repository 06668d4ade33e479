/*
 * Wraps the app's default SharedPreferences and keeps usage-driven state: a session counter that
 * drives the rating, feedback and feature-discovery prompts, the chosen content language, night,
 * data-saving and offline modes, and push-notification topics. Setters write the preference first,
 * then report the new value to Firebase Analytics. For rating, data saving and offline mode they
 * also emit on a BehaviorSubject, so subscribers see the latest change. The constructor resets the
 * counters when the stored version marker differs from the current one. Push changes flow from
 * setNotificationsEnabled through updatePushSubscription to topic subscription and token
 * registration with a remote endpoint.
 */
package com.tellaria.android.preferences;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Pair;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;

import com.tellaria.android.R;
import com.tellaria.android.application.AppFlags;
import com.tellaria.android.application.consent.airship.AirshipManager;
import com.tellaria.android.network.ResponseCodeTask;
import com.tellaria.android.widgets.WidgetApp;
import com.quaralia.core.model.language.AppLanguage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.urbanairship.UAirship;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AppPreferences {

    /**
     * Outcome of the rating prompt; the stored form is the int value, not the enum name or
     * ordinal.
     */
    public enum RatingState {
        NOT_RATED(0),
        RATED(1),
        RATE_LATER(2),
        RATE_NEVER(3);

        /**
         * Persisted under RATED_KEY, so changing these numbers would misread states already saved
         * on devices.
         */
        private int value;
        RatingState(int value) {
            this.value = value;
        }
    }

    // used as a string key for storing the app version number.
    private static final String APP_VERSION_KEY = "current_version_key";
    /**
     * Holds a RatingState value; absent means NOT_RATED.
     */
    private static final String RATED_KEY = "app_rated_key";

    /**
     * Used as a string key in storing the number of times the app has been used.
     */
    private static final String SESSION_NUMBER_KEY = "session_number_key_253";

    /**
     * Session number at which the user chose rate-later, so the prompt does not return within that
     * same session.
     */
    private static final String RATE_LATER_SESSION_KEY = "rate_later_session_number-key";

    /**
     * Flags set once each discovery prompt has been shown; each defaults to false.
     */
    private static final String DISCOVER_DARK_MODE_SHOWN_KEY = "discover_dark_mode_shown_key";
    private static final String DISCOVER_DATA_SAVING_MODE_KEY = "discover_data_saving_mode_shown_key";
    private static final String DISCOVER_OFFLINE_MODE_KEY = "discover_offline_mode_shown_key";

    /**
     * Epoch-millisecond time of the last session increment; 0 means none recorded yet.
     */
    private static final String SESSION_NUMBER_LAST_INCREMENT_DATE_KEY = "session_number_last_increment_date_key";
    /**
     * Three hours: a gap longer than this since the last increment starts a new session.
     */
    private static final long SESSION_TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(3);

    // when the session_number matches one of the elements in this array, the Rating Dialog Prompt
    // should be shown.
    private static final ArrayList<Integer> RATING_SESSION_NUMBERS = new ArrayList<>(
            Arrays.asList(3, 13, 15));

    /**
     * Session number at which the feedback prompt appears.
     */
    private static final ArrayList<Integer> FEEDBACK_SESSION_NUMBERS = new ArrayList<>(
            Arrays.asList(8));

    private static final String FEEDBACK_SENT_ONCE = "feedback_sent_once";

    private static final String LANGUAGE_ID = "language_id";
    private static final String LANGUAGE_ISO = "language_iso";

    private static final String NOTIFICATION_TOPICS = "notification_topics";
    private static final String NIGHT_MODE = "night_mode";
    private static final String DATA_SAVING_MODE = "data_saving_enabled";
    private static final String NOTIFICATION_ENABLED = "notification_enabled";
    private static final String OFFLINE_MODE = "offline_mode_enabled";
    private static final String OFFLINE_MODE_DATE = "offline_mode_enabled_date";
    /**
     * Fallback language read from string resources in the constructor, used when no language has
     * been stored.
     */
    private final String languageId;
    private final String languageIso;

    /**
     * BehaviorSubjects replay the latest value to new subscribers; they start empty, so a
     * subscriber gets nothing until the matching setter has run (handleVersionChange can already
     * call setRatingState from the constructor).
     */
    private final Subject<Boolean> dataSavingSubject = BehaviorSubject.create();
    private final Subject<Boolean> ratingSubject = BehaviorSubject.create();
    private final Subject<Boolean> offlineModeSubject = BehaviorSubject.create();

    private FirebaseAnalytics analytics;
    private final SharedPreferences preferences;
    public boolean initialized = false;

    /**
     * Order matters: preferences must be assigned before handleVersionChange, which reads and
     * writes them.
     */
    public AppPreferences(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        initializeTracking(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        languageIso = context.getString(R.string.language_iso);
        languageId = context.getString(R.string.language_id);

        handleVersionChange(context);
    }

    private void handleVersionChange(Context context) {
        // Version marker compared against the stored one; session and rating state reset whenever
        // they differ.
        int lastValidateVersion = 253;
        int savedAppVersionNumber = preferences.getInt(APP_VERSION_KEY, 0);
        // No stored marker means a first run: the marker is saved and nothing is reset.
        if (savedAppVersionNumber == 0) {
            // save version number and exit
            preferences.edit().putInt(APP_VERSION_KEY, lastValidateVersion).apply();
            return;
        }

        // For example, stored 240 against 253: both session counters drop to 0, rating goes back
        // to NOT_RATED and feedback to unsent, so the prompts can appear again.
        if (savedAppVersionNumber != lastValidateVersion) {

            preferences.edit()
                    .putInt(SESSION_NUMBER_KEY, 0)
                    .putInt(RATE_LATER_SESSION_KEY, 0)
                    .putInt(APP_VERSION_KEY, lastValidateVersion).apply();

            setRatingState(RatingState.NOT_RATED);
            setFeedbackSent(false);
        }
    }

    /**
     * Example: last increment at 10:00 and now 13:30 give 3.5 hours, which exceeds the timeout, so
     * the session counts as expired.
     */
    private boolean isSessionExpired() {
        long lastIncrementDate = preferences.getLong(SESSION_NUMBER_LAST_INCREMENT_DATE_KEY, 0);

        long now = new Date().getTime();
        long diff = now - lastIncrementDate;

        // A missing timestamp never counts as expired, so checkSessionIncrement does nothing until
        // incrementSessionNumber has stored a time.
        return lastIncrementDate != 0 && diff > SESSION_TIMEOUT_MILLIS;
    }

    private int getRateLaterSessionNumber() {
        return preferences.getInt(RATE_LATER_SESSION_KEY, 0);
    }

    /**
     * Raises the counter by one and stamps the time, which restarts the three-hour window checked
     * by isSessionExpired.
     */
    public void incrementSessionNumber() {
        int sessionNumber = getSessionNumber();

        preferences.edit().putInt(SESSION_NUMBER_KEY, sessionNumber + 1).apply();
        preferences.edit().putLong(SESSION_NUMBER_LAST_INCREMENT_DATE_KEY, new Date().getTime()).apply();
    }

    /**
     * Increments only after more than three hours since the last increment; repeated calls within
     * that window leave the count unchanged.
     */
    public void checkSessionIncrement() {
        if (isSessionExpired()) {
            incrementSessionNumber();
        }
    }

    public int getSessionNumber() {
        return preferences.getInt(SESSION_NUMBER_KEY, 0);
    }

    /**
     * Reads the stored language when the Single is subscribed, not when it is created; emission is
     * synchronous, so blockingGet returns at once.
     */
    public Single<AppLanguage> getLanguageSingle() {
        return Single.create(emitter -> {
            String langId = preferences.getString(LANGUAGE_ID, null);
            String langIso = preferences.getString(LANGUAGE_ISO, null);

            // Both parts must be stored; if either is missing, the resource defaults are used for
            // both.
            if (langId == null || langIso == null) {
                emitter.onSuccess(AppLanguage.builder().id(languageId).iso(languageIso).build());
            } else {
                emitter.onSuccess(AppLanguage.builder().id(langId).iso(langIso).build());
            }
        });
    }

    /**
     * Nothing is saved until the Completable is subscribed; the Context and language travel as a
     * Pair into applyLanguage.
     */
    public Completable updateLanguage(Context context, AppLanguage language) {
        return Single.just(Pair.create(context, language))
                .doOnSuccess(this::applyLanguage)
                .ignoreElement();
    }

    private void applyLanguage(Pair<Context, AppLanguage> data) {
        Context context = data.first;
        AppLanguage language = data.second;

        // apply() updates the in-memory values at once and writes to disk in the background, so
        // later reads in this process see the new language immediately.
        preferences.edit()
                .putString(LANGUAGE_ID, language.id)
                .putString(LANGUAGE_ISO, language.iso)
                .apply();

        // The language ISO goes to Analytics both as a user property and as an event parameter.
        analytics.setUserProperty("ern_app_language", language.iso);

        Bundle bundle = new Bundle();
        bundle.putString("ern_app_language", language.iso);
        analytics.logEvent("ern_action_language", bundle);



        // Each home-screen widget of WidgetApp gets rebuilt views, and its list is then told to
        // reload.
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int[] ids = widgetManager.getAppWidgetIds(new ComponentName(context, WidgetApp.class));

        for (int widgetId : ids) {
            widgetManager.updateAppWidget(widgetId, WidgetApp.buildRemoteViews(context, widgetManager, widgetId));

            // The list refresh is posted 500 ms later on the calling thread's Looper, so this must
            // run on a thread that has one, such as the main thread.
            new Handler().postDelayed(() -> widgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_list), 500);
        }
    }

    /**
     * @return Whether a Feedback or Rating prompt should be shown.
     */
    public boolean shouldPromptFeedbackOrRating() {

        boolean shouldShowFeedbackPrompt = shouldShowFeedback();
        boolean shouldShowRatingPrompt = shouldShowRating();

        return shouldShowFeedbackPrompt || shouldShowRatingPrompt;
    }

    /**
     * True only at session 8 while feedback has not been sent; setFeedbackSent(true) stops it
     * until a version reset.
     */
    public boolean shouldShowFeedback() {
        int sessionNumber = getSessionNumber();
        return !preferences.getBoolean(FEEDBACK_SENT_ONCE, false) && FEEDBACK_SESSION_NUMBERS.contains(sessionNumber);
    }
    public boolean shouldShowRating() {
        int sessionNumber = getSessionNumber();

        // RATED and RATE_NEVER make this false. NOT_RATED shows at any listed session, and
        // RATE_LATER shows at a listed session other than the one where rate-later was chosen.
        int ratingState = preferences.getInt(RATED_KEY, RatingState.NOT_RATED.value);
        // Example: rate-later was chosen at session 3 and it is now session 13, which is in the
        // list; 13 != 3, so the prompt shows again.
        boolean shouldShowRatingLater = (ratingState == RatingState.RATE_LATER.value ? getRateLaterSessionNumber() != sessionNumber : ratingState == RatingState.NOT_RATED.value);
        return RATING_SESSION_NUMBERS.contains(sessionNumber) && shouldShowRatingLater;
    }
    public void setFeedbackSent(boolean feedbackSent) {
        preferences.edit().putBoolean(FEEDBACK_SENT_ONCE, feedbackSent).apply();
    }

    public void setRatingState(RatingState state) {
        preferences.edit().putInt(RATED_KEY, state.value).apply();

        // Recording the current session here keeps shouldShowRating false for the rest of this
        // session.
        if (state == RatingState.RATE_LATER) {
            preferences.edit().putInt(RATE_LATER_SESSION_KEY, getSessionNumber()).apply();
        }

        // Emits true for every state, as a change signal rather than the state itself.
        ratingSubject.onNext(true);
    }

    public Subject<Boolean> getRatingSubject() {
        return ratingSubject;
    }

    /**
     * Builds a plain-text block that starts with six blank lines and a dashed separator, then one
     * labelled line each for device, OS release, API level, app and build version, language,
     * country and connection type.
     */
    public String getDeviceInfo(Context context) {
        // Language and country come from the current resource configuration locale, not the stored
        // app language.
        Locale locale = context.getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        String country = locale.getCountry();

        return "\n\n\n\n\n\n" + "----------------------------" + "\n"
                + " Device type : " + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.DEVICE + " " + Build.PRODUCT + "\n"
                + " OS Version : " + Build.VERSION.RELEASE + "\n"
                + " OS API Level : " + Build.VERSION.SDK_INT + "\n"
                + " APP Version : " + "1.4.3" + "\n"
                + " Build Version : " + 253 + "\n"
                + " App Language : " + lang + "\n"
                + " Country : " + country + "\n"
                + " Type de connexion : " + getConnectionType(context);
    }

    public String getAppVersionInfo(Context context) {
        return context.getString(R.string.app_name) + " " + context.getString(R.string.android_name) + " 1.4.3";
    }

    /**
     * Returns "Mobile", "WIFI" or "unknown"; it also returns "unknown" when the connectivity
     * service is unavailable.
     */
    public String getConnectionType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr != null) {
            // either network type may be missing on the device
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

            // Mobile is checked first, so with both mobile and Wi-Fi up the result is "Mobile".
            if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                return "Mobile";
            }

            if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                return "WIFI";
            }
        }

        return "unknown";
    }

    public void markDarkModeShown() {
        preferences.edit().putBoolean(DISCOVER_DARK_MODE_SHOWN_KEY, true).apply();
    }

    public void markOfflineModeShown() {
        preferences.edit().putBoolean(DISCOVER_OFFLINE_MODE_KEY, true).apply();
    }

    public void markDataSavingShown() {
        preferences.edit().putBoolean(DISCOVER_DATA_SAVING_MODE_KEY, true).apply();
    }

    /**
     * Checks to see if the session # is in the range of 2 or more AND that the config for the
     * dark mode is not {@link AppCompatDelegate#MODE_NIGHT_YES}.
     * Then, if the {@link #DISCOVER_DARK_MODE_SHOWN_KEY} is false, also allow for displaying the
     * dark mode discover prompt.
     * @return boolean indicating if the dark mode prompt should be displayed.
     */
    public boolean shouldShowDarkModePrompt() {
        return preferences.getInt(SESSION_NUMBER_KEY, 0) >= 2
                & !preferences.getBoolean(DISCOVER_DARK_MODE_SHOWN_KEY, false)
                & getNightMode() != AppCompatDelegate.MODE_NIGHT_YES;
    }

    /**
     * Checks that the session number is at least 4, that offline mode is disabled, and that the
     * user has not previously been prompted.
     * @return whether the app should show the offline mode prompt.
     */
    public boolean shouldShowOfflineModePrompt() {
        return preferences.getInt(SESSION_NUMBER_KEY, 0) >= 4
                & !isOfflineModeEnabled()
                & !preferences.getBoolean(DISCOVER_OFFLINE_MODE_KEY, false);
    }

    /**
     * Checks that the session number is at least 6, that data saving mode is disabled, and that the
     * user has not previously been prompted.
     * @return whether the app should show the data saver mode prompt.
     */
    public boolean shouldShowDataSavingPrompt() {
        return preferences.getInt(SESSION_NUMBER_KEY, 0) >= 6
                & !isDataSavingEnabled()
                & !preferences.getBoolean(DISCOVER_DATA_SAVING_MODE_KEY, false);
    }

    public void setNightMode(boolean value) {
        // Defaults to day mode; only true selects MODE_NIGHT_YES, so the follow-system modes are
        // never stored here.
        int modeValue = AppCompatDelegate.MODE_NIGHT_NO;

        if (value) {
            modeValue = AppCompatDelegate.MODE_NIGHT_YES;
        }

        // Applies the mode to the running app right away; the stored value is what getNightMode
        // reports later.
        AppCompatDelegate.setDefaultNightMode(modeValue);

        preferences.edit()
                .putInt(NIGHT_MODE, modeValue)
                .apply();

        // Must follow the write above, because getNightModeName reads the stored mode, which
        // apply() has already updated in memory.
        analytics.setUserProperty("ern_screen_mode", getNightModeName());

        Bundle bundle = new Bundle();
        bundle.putString("ern_screen_mode", getNightModeName());
        analytics.logEvent("ern_action_screen_mode", bundle);
    }

    public int getNightMode() {
        return preferences.getInt(NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO);
    }

    public String getNightModeName() {
        if (getNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            return "dark";
        }

        return "light";
    }

    /**
     * Returns "saver" or "regular", the form sent to Analytics.
     */
    public String getDataMode() {
        if (isDataSavingEnabled())
            return "saver";

        return "regular";
    }

    /**
     * Defaults to true, so notifications count as on until the user turns them off.
     */
    public boolean areNotificationsEnabled() {
        return preferences.getBoolean(NOTIFICATION_ENABLED, true);
    }

    /**
     * The flag is stored before updatePushSubscription runs, because that method reads it to
     * choose between subscribing and unsubscribing.
     */
    public void setNotificationsEnabled(Context context, boolean enabled) {
        preferences.edit().putBoolean(NOTIFICATION_ENABLED, enabled).apply();


        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserProperty("ern_push_optin", String.valueOf(enabled));

        Bundle bundle = new Bundle();
        bundle.putString("ern_push_optin", String.valueOf(enabled));
        analytics.logEvent("ern_push_optin", bundle);

        updatePushSubscription(context);
    }

    public boolean isDataSavingEnabled() {
        return preferences.getBoolean(DATA_SAVING_MODE, false);
    }

    /**
     * Stores the flag, reports the new mode to Analytics and emits it; DataSavingInterceptor reads
     * the same flag on each request.
     */
    public void setDataSavingEnabled(boolean enabled) {
        preferences.edit().putBoolean(DATA_SAVING_MODE, enabled).apply();

        analytics.setUserProperty("ern_data_mode", getDataMode());

        Bundle bundle = new Bundle();
        bundle.putString("ern_data_mode", getDataMode());
        analytics.logEvent("ern_action_data_mode", bundle);

        dataSavingSubject.onNext(enabled);
    }

    public Subject<Boolean> getDataSavingSubject() {
        return dataSavingSubject;
    }

    public String getOfflineModeStatus() {
        return isOfflineModeEnabled() ? "on" : "off";
    }

    public Subject<Boolean> getOfflineModeSubject() {
        return offlineModeSubject;
    }

    /**
     * Stamps the current time on every change, whether offline mode is being turned on or off.
     */
    public void setOfflineMode(boolean enabled) {
        preferences.edit()
                .putBoolean(OFFLINE_MODE, enabled)
                .putLong(OFFLINE_MODE_DATE, new Date().getTime())
                .apply();

        analytics.setUserProperty("ern_offline_mode", getOfflineModeStatus());

        Bundle bundle = new Bundle();
        bundle.putString("ern_offline_mode", getOfflineModeStatus());

        analytics.logEvent("ern_action_offlinemode", bundle);

        offlineModeSubject.onNext(enabled);
    }

    public boolean isOfflineModeEnabled() {
        return preferences.getBoolean(OFFLINE_MODE, false);
    }

    /**
     * Returns null when no offline-mode time has been stored. Otherwise it gives the stored
     * epoch-millisecond time as relative text with the time of day, at second resolution and
     * switching to a date form past one week. Apostrophes are removed from the result.
     */
    public String getOfflineModeRelativeTime(Context context) {
        Long seconds = preferences.getLong(OFFLINE_MODE_DATE, 0);

        if (seconds == 0) {
            return null;
        }

        return DateUtils.getRelativeDateTimeString(context, seconds, DateUtils.SECOND_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_SHOW_TIME).toString().replace("'", "");
    }

    public Set<String> getNotificationTopics() {
        return preferences.getStringSet(NOTIFICATION_TOPICS, new ArraySet<>());
    }

    public void clearNotificationTopics() {
        preferences.edit().putStringSet(NOTIFICATION_TOPICS, new ArraySet<>()).apply();
    }

    /**
     * Adding a topic already present leaves the set unchanged.
     */
    public void addNotificationTopic(String topic) {
        // the set returned by SharedPreferences must not be modified in place
        Set<String> topics = new HashSet<>(getNotificationTopics());
        topics.add(topic);

        preferences.edit().putStringSet(NOTIFICATION_TOPICS, topics).apply();
    }

    /**
     * Resets push state from scratch: every stored topic is unsubscribed and cleared, then, if
     * notifications are on, the single language topic is subscribed and recorded.
     */
    public void updatePushSubscription(Context context) {
        Set<String> oldTopics = getNotificationTopics();

        // Unsubscribe requests are fired without waiting for their results.
        Observable.fromIterable(oldTopics).forEach(topic -> FirebaseMessaging.getInstance().unsubscribeFromTopic(topic));
        clearNotificationTopics();

        Timber.d("Notifications are " + areNotificationsEnabled());
        if (areNotificationsEnabled()) {
            // The topic is the language id followed by _global; for example, id 5 gives 5_global.
            String newTopic = getLanguageSingle().blockingGet().id + "" + "_global";

            addNotificationTopic(newTopic);

            // Registration with the push server runs once the topic subscription succeeds.
            FirebaseMessaging.getInstance().subscribeToTopic(newTopic).addOnSuccessListener(aVoid -> {
                Timber.d("Subscribe to topic success, topic: " + newTopic);
                registerPushToken(context, true);
            });

            // On builds where AppFlags.isHuaweiBuild() is false, registration also runs right
            // away, independent of the subscription result.
            if (!AppFlags.isHuaweiBuild()) {
                registerPushToken(context, true);
            }

            // Airship's user notification switch follows the same flag, but only when
            // AirshipManager reports it active.
            if (AirshipManager.isActive()) {
                UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
            }
        } else {
            if (!AppFlags.isHuaweiBuild()) {
                registerPushToken(context, false);
            }

            if (AirshipManager.isActive()) {
                UAirship.shared().getPushManager().setUserNotificationsEnabled(false);
            }
        }
    }

    private void initializeTracking(Context context) {

    }

    /**
     * Fetches the Firebase token asynchronously. On success it sends a GET registration request
     * carrying a fixed app identifier, version code, Android ID, token, device, API level, three
     * on/off flags and the language id.
     */
    private void registerPushToken(Context context, boolean enabled) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            boolean isSuccessful = task.isSuccessful();

            // A failed token fetch is only logged and is not retried.
            if (!isSuccessful) {
                Timber.d("updatePushUrlForNewsPlatform - getToken failed");
            } else {
                Timber.d("updatePushUrlForNewsPlatform - getToken: " + task.getResult());

                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                try {
                    // Make and model can contain spaces, so they are URL-encoded to stay one path
                    // segment; UTF-8 is always supported, so the catch below is not expected to
                    // run.
                    String encodedDevice = URLEncoder.encode(Build.MANUFACTURER + "_" + Build.MODEL, "UTF-8");

                    String urlFormat = "https://push.newsapp.example/push/register_gcm/%s/%s/%s/%s/%s/%s/%s/%s/%s/%s/%s/%s";
                    // Twelve %s slots are filled in order; the other values are inserted without
                    // encoding.
                    String url = String.format(urlFormat,
                            "com.example.newsapp",
                            String.valueOf(253), // version code
                            androidId, // android id
                            task.getResult(), // push id
                            encodedDevice, // make + model
                            String.valueOf(Build.VERSION.SDK_INT),
                            "NULL",
                            "NULL",
                            enabled ? "enabled" : "disabled",
                            enabled ? "enabled" : "disabled",
                            !enabled ? "disabled" : "enabled",
                            getLanguageSingle().blockingGet().id // language id
                    );

                    Timber.d("updatePushUrlForNewsPlatform - url: " + url);

                    // The response code is only logged; the task runs on AsyncTask's background
                    // executor and reports back on the main thread.
                    new ResponseCodeTask(responseCode -> Timber.d("updatePushUrlForNewsPlatform - responseCode: " + String.valueOf(responseCode))).execute(url);
                } catch (UnsupportedEncodingException e) {
                    Timber.e(e);
                }
            }
        });
    }
}
