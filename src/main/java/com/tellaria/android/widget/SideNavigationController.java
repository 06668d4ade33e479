/*
 * Binds the offline mode switch in a navigation view and turns the user's toggles into a stream of
 * Boolean values. bind looks up the switch, labels it from the wordings and sets it from the saved
 * preference. Only after that are toggles published to the subject, through OfflineModeListener.
 * The subject is a PublishSubject, so subscribers see only toggles made after they subscribe,
 * never the current value.
 */
package com.tellaria.android.widget;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;


import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class SideNavigationController {

    private final AppStructure appStructure;
    private final AppPreferences settings;

    /**
     * Filled by SideNavigationController_ViewBinding during bind and null before that.
     */
    SwitchCompat offlineModeSwitch;

    private final Subject<Boolean> offlineModeSubject = PublishSubject.create();

    public SideNavigationController(AppStructure appStructure, AppPreferences settings) {
        this.appStructure = appStructure;
        this.settings = settings;
    }

    public void bind(View view) {
        new SideNavigationController_ViewBinding(this, view);

        // Detach the listener so that setChecked does not publish a change
        offlineModeSwitch.setOnCheckedChangeListener(null);
        offlineModeSwitch.setText(appStructure.wordings.get(WordingKey.SETTINGS_OFFLINEMODETITLE));
        offlineModeSwitch.setChecked(settings.isOfflineModeEnabled());
        offlineModeSwitch.setOnCheckedChangeListener(new OfflineModeListener(this));
    }

    private void publishOfflineMode(View view, Boolean offlineMode) {
        offlineModeSubject.onNext(offlineMode);
    }

    /**
     * Exposes the subject itself; this class never completes it.
     */
    public Observable<Boolean> offlineModeChanges() {
        return offlineModeSubject;
    }

    // Entry point for OfflineModeListener
    public static void onOfflineModeChanged(SideNavigationController controller, View view, Boolean offlineMode) {
        controller.publishOfflineMode(view, offlineMode);
    }
}
