/*
 * Builds the notification screen's single switch row from three inputs and exposes the switch's
 * changes as a stream. The row is handed the subject, and whatever the row pushes into it reaches
 * subscribers of notificationEnabledStatus.
 */
package com.tellaria.android.application.notification;

import com.tellaria.android.application.settings.notification.NotificationSwitchModel_;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed3EpoxyController;
import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class NotificationController extends Typed3EpoxyController<AppStructure, AppPreferences, Boolean> {

    Observable<Boolean> notificationEnabledStatus() {
        return enabledSubject;
    }

    /**
     * A PublishSubject delivers only values emitted after a subscriber joins, so earlier toggles
     * are not replayed.
     */
    private final Subject<Boolean> enabledSubject = PublishSubject.create();

    NotificationSwitchModel_ notification;

    @Override
    protected void buildModels(AppStructure structure, AppPreferences preferences, Boolean notificationEnabledAndroidLevel) {
        notification
                .setAllowed(notificationEnabledAndroidLevel)
                .setStructure(structure)
                .setEnabled(preferences.areNotificationsEnabled())
                .setStatusChanged(enabledSubject)
                .addTo(this);
    }
}
