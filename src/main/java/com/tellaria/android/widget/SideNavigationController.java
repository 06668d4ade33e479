package com.tellaria.android.widget;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import i.b.n0.b;
import i.b.n0.c;
import i.b.t;

/**
 * Binds the offline mode switch and publishes its changes. This class only reads the preference
 * and never writes it.
 */
public class SideNavigationController {

    private final AppStructure appStructure;
    private final AppPreferences settings;

    SwitchCompat offlineModeSwitch;

    /**
     * One instance per controller, both fed by publishOfflineMode and returned by
     * offlineModeChanges, so it stays the same across repeated bind calls.
     */
    private final c<Boolean> offlineModeSubject = b.n();

    public SideNavigationController(AppStructure appStructure, AppPreferences settings) {
        this.appStructure = appStructure;
        this.settings = settings;
    }

    /**
     * Can be called again on a new view. The text and checked state come from the wordings and
     * settings each time.
     */
    public void bind(View view) {
        ButterKnife.bind(this, view);

        // Detach the listener so that setChecked does not publish a change
        offlineModeSwitch.setOnCheckedChangeListener(null);
        offlineModeSwitch.setText(appStructure.wordings.get(WordingKey.SETTINGS_OFFLINEMODETITLE));
        offlineModeSwitch.setChecked(settings.isOfflineModeEnabled());
        // Attached last, so only toggles made after binding are published.
        offlineModeSwitch.setOnCheckedChangeListener(new OfflineModeListener(this));
    }

    private void publishOfflineMode(View view, Boolean offlineMode) {
        offlineModeSubject.a(offlineMode);
    }

    public t<Boolean> offlineModeChanges() {
        return offlineModeSubject;
    }

    // Entry point for OfflineModeListener
    public static void onOfflineModeChanged(SideNavigationController controller, View view, Boolean offlineMode) {
        controller.publishOfflineMode(view, offlineMode);
    }
}
