/*
 * Shows the notification settings screen as an Epoxy list. onCreate binds the toolbar views. Each
 * onResume retitles the toolbar, feeds the controller the injected structure and preferences plus
 * the system notification setting, and subscribes to the switch's changes, storing each new value
 * in preferences. appStructure and preferences must be injected before onResume, because it reads
 * both.
 */
package com.tellaria.android.application.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.tellaria.android.NotificationService;
import com.tellaria.android.application.EpoxyActivity;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class NotificationActivity extends EpoxyActivity<NotificationView, NotificationController> {

    Toolbar toolbar;
    ImageView toolbarLogo;

    AppStructure appStructure;
    AppPreferences preferences;

    private CompositeDisposable disposables = new CompositeDisposable();


    private boolean isNotificationEnabled() {
        // Reads the system setting on each call, so a change made in device settings is picked up
        // on the next resume.
        return NotificationService.areNotificationsEnabled(this);
    }

    @Override
    public Map<String, String> getTrackingParams() {
        // Fixed pairs that describe this screen for analytics; a new map is built on every call.
        Map<String, String> params = new HashMap<>();
        params.put("ern.screen.pagetype", "page");
        params.put("ern.screen.contenttype", "txt");
        params.put("ern.screen.vertical", "na");
        params.put("ern.screen.theme", "services");
        params.put("ern.screen.program", "notification");
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class binds only its own views; the toolbar fields come from this screen's binding.
        new NotificationActivity_ViewBinding(this, getWindow().getDecorView());
    }

    @Override
    protected void onResume() {
        super.onResume();

        toolbarLogo.setVisibility(View.GONE);
        // The title comes from the structure's wordings table, keyed by NOTIFICATION_TITLE.
        toolbar.setTitle(appStructure.wordings.get(WordingKey.NOTIFICATION_TITLE));

        controller.setData(appStructure, preferences, isNotificationEnabled());

        // Each toggled value goes through the base class transformer before it is written to
        // preferences; errors go to logError.
        disposables.add(controller.notificationEnabledStatus()
                .compose(createTransformer()).subscribe(
                        enabled -> preferences.setNotificationsEnabled(this, enabled),
                        this::logError));
    }

    @Override
    public String getScreenName() {
        return "notification";
    }
}
