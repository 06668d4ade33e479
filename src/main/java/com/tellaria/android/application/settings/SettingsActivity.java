/*
 * Settings screen that connects the SettingsController's user-action streams to preferences, theme
 * changes, offline switching and language selection. Its structure, preferences, client and flow
 * fields are injected before use. onResume attaches the injected offline switch flow, renders the
 * list with controller.setData, then subscribes to each controller stream through
 * createTransformer and collects the subscriptions in disposables. Offline-flow callbacks
 * re-render the list on the main thread through refreshSettings. Subscriptions are disposed in
 * onDestroy.
 */
package com.tellaria.android.application.settings;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.tellaria.android.NotificationService;
import com.tellaria.android.OfflineListener;
import com.tellaria.android.OfflineSwitchController;
import com.tellaria.android.application.EpoxyActivity;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.settings.language.LanguageSelectionFragment;
import com.tellaria.android.application.splash.SplashScreenActivity;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;
import com.quaralia.core.network.client.OfflinePageClient;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends EpoxyActivity<SettingsView, SettingsController> {

    /**
     * Set by SettingsActivity_MembersInjector; onResume dereferences structure, preferences and
     * flow, while client is only used when the language item is clicked in offline mode.
     */
    AppStructure structure;
    AppPreferences preferences;
    OfflinePageClient client;
    OfflineSwitchController flow;
    /**
     * Holds the subscriptions made in onResume; clear() in onDestroy disposes them while leaving
     * the container reusable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public String getScreenName() {
        return "settings";
    }

    @Override
    public Map<String, String> getTrackingParams() {
        // A new map is built on each call; only the program value "settings" differs from the rate
        // screen's params.
        Map<String, String> trackingParams = new HashMap<>();
        trackingParams.put("ern.screen.pagetype", "page");
        trackingParams.put("ern.screen.contenttype", "txt");
        trackingParams.put("ern.screen.vertical", "na");
        trackingParams.put("ern.screen.theme", "services");
        trackingParams.put("ern.screen.program", "settings");
        return trackingParams;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops controller events from reaching this activity
        // once it is torn down.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The injected flow is attached to this activity and given a new listener on every resume.
        flow.attachActivity(this);
        // Going online or offline sets preferences.initialized before re-rendering; a cancelled or
        // failed switch only re-renders and leaves initialized untouched.
        flow.setListener(new OfflineListener() {
            @Override
            public void onOnline() {
                preferences.initialized = true;
                refreshSettings();
            }

            @Override
            public void onSwitchCancelled() {
                refreshSettings();
            }

            @Override
            public void onOffline() {
                preferences.initialized = true;
                refreshSettings();
            }

            @Override
            public void onSwitchFailed() {
                refreshSettings();
            }
        });

        // The notification flag is read from NotificationService at render time, not taken from
        // preferences.
        controller.setData(structure, preferences, isNotificationEnabled());

        // Each value from the notification stream is written to preferences with this activity as
        // context; errors go to logError.
        disposables.add(controller.notificationEnabledStatus()
            .compose(createTransformer())
            .subscribe(notificationStatus -> preferences.setNotificationsEnabled(this, notificationStatus), this::logError));

        disposables.add(controller.darkThemeEnabledStatus()
            .compose(createTransformer())
            .subscribe(status -> {
                // 2: night mode on, 1: night mode off
                int mode = (status ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

                // mode equals MODE_NIGHT_YES exactly when status is true, so this branch runs only
                // when the dark theme is switched on.
                if (mode != AppCompatDelegate.MODE_NIGHT_NO) {
                    // A WebView is created once before night mode is applied; failures are only logged
                    try {
                        new WebView(getApplicationContext());
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }

                // The new mode is stored before the restart below, so it is already saved when the
                // next activity starts.
                preferences.setNightMode(status);

                // Instead of recreating in place, the app restarts from SplashScreenActivity, and
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                Intent intent = new Intent(this, SplashScreenActivity.class);
                startActivity(intent);
                finishAffinity();
            }, this::logError));


        // Data-saving toggles go to saveDataSavingEnabled, which stores the value and shows a
        // toast only when enabling.
        disposables.add(controller.dataSavingEnableStatus()
            .compose(createTransformer())
            .subscribe(this::saveDataSavingEnabled, this::logError));

        // Offline-mode toggles are handed to the injected flow's onSwitchResult; its outcome comes
        // back through the listener set above.
        disposables.add(controller.offlineModEnableStatus()
            .compose(createTransformer())
            .subscribe(this.flow::onSwitchResult, this::logError));

        // Language item clicks arrive as the clicked View and are handled by onLanguageClicked.
        disposables.add(controller
            .selectLanguageClickListener()
            .compose(createTransformer())
            .subscribe(this::onLanguageClicked, this::logError));
    }

    private void saveDataSavingEnabled(boolean enabled){
        preferences.setDataSavingEnabled(enabled);

        if(enabled){
            // The toast text is the SETTINGS_DATASAVINGENABLED wording; switching data saving off
            // shows nothing.
            showToast(structure.wordings.get(WordingKey.SETTINGS_DATASAVINGENABLED));
        }
    }

    private void showToast(String toast){
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    private boolean isNotificationEnabled() {
        return NotificationService.areNotificationsEnabled(this);
    }

    private void refreshSettings() {
        // Posting to the main looper runs the re-render on the UI thread even when the offline
        // flow calls back from another thread, and it runs after the current callback returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            controller.setData(structure, preferences, isNotificationEnabled());
        });
    }

    private void onLanguageClicked(View view) {

        // In offline mode, language selection waits on an offline switch confirmation. A separate
        // OfflineSwitchController is built from preferences, client and structure, apart from the
        // injected flow, and it opens the language sheet only when the switch back online
        // succeeds.
        if (preferences.isOfflineModeEnabled()) {
            OfflineSwitchController flow = new OfflineSwitchController(preferences, client, structure);
            flow.attachActivity(this);
            flow.setListener(new OfflineListener() {
                @Override
                public void onOnline() {
                    // The sheet opens before initialized is set; the other three outcomes do
                    // nothing, so cancelling or failing leaves the user on settings.
                    openLanguageSelection();
                    preferences.initialized = true;
                }

                @Override
                public void onOffline() {
                }

                @Override
                public void onSwitchCancelled() {
                }

                @Override
                public void onSwitchFailed() {
                }
            });

            // The dialog is shown only after the local listener is set.
            flow.showConfirmDialog();

        } else {
            openLanguageSelection();
        }

    }

    private void openLanguageSelection() {
        // Navigator shows LanguageSelectionFragment as a bottom sheet over this activity.
        Navigator.showBottomSheet(this, LanguageSelectionFragment.class);
    }
}
