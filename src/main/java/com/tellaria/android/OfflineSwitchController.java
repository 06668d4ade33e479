package com.tellaria.android;

import android.app.Activity;
import android.content.DialogInterface;

import com.tellaria.android.application.dialog.UniversalOfflineDialogBuilder;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OfflinePageClient;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Turns offline mode on (download every offline page, then switch) or off (after the user confirms
 * in the disable dialog), and reports the outcome to the listener.
 */
public class OfflineSwitchController {

    private final AppPreferences preferences;
    private final OfflinePageClient client;
    private final AppStructure structure;
    private Activity activity;
    private OfflineListener listener;

    public OfflineSwitchController(AppPreferences preferences, OfflinePageClient client, AppStructure structure) {
        this.preferences = preferences;
        this.client = client;
        this.structure = structure;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OfflineListener listener) {
        this.listener = listener;
    }

    /**
     * The switch's new value: on starts the download, off asks for confirmation first.
     */
    public void onSwitchResult(boolean enabled) {
        if (!enabled) {
            showConfirmDialog();
            return;
        }
        listener.onSwitchStarted();
        client.downloadAllPages()
            .subscribeOn(Schedulers.io())
            .subscribe(() -> {
                preferences.setOfflineMode(true);
                listener.onOffline();
            }, error -> {
                Timber.e(error);
                listener.onSwitchFailed();
            });
    }

    /**
     * Asks whether to leave offline mode. Confirm switches back online and drops the downloaded
     * pages; cancel keeps offline mode.
     */
    public void showConfirmDialog() {
        new UniversalOfflineDialogBuilder(activity, structure)
            .setButtons((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    preferences.setOfflineMode(false);
                    client.clearStorage().subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
                    listener.onOnline();
                } else {
                    listener.onSwitchCancelled();
                }
            })
            .show();
    }

    /**
     * Keeps the offline help page available, so its link works once offline mode is on.
     */
    public void cacheOfflineHelp() {
        client.downloadOfflineHelp().subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }
}
