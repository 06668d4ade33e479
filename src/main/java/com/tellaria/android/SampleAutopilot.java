/*
 * Once Airship is ready, refreshes the push subscription from the stored preferences and tags the
 * channel with the app's language.
 */
package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.channel.TagGroupsEditor;

import java.util.Locale;

import lombok.NonNull;

public class SampleAutopilot extends Autopilot {
    @Override
    public void onAirshipReady(@NonNull UAirship airship) {

        AppPreferences preferences = new AppPreferences(UAirship.getApplicationContext());
        preferences.updatePushSubscription(UAirship.getApplicationContext());

        TagGroupsEditor editor = UAirship.shared().getChannel().editTagGroups();
        // Blocks until the stored language emits; the Locale constructor lowercases the id, so an
        // id of "FR" gives the tag value "fr".
        editor.setTag("optin-lng", new Locale(preferences.getLanguageSingle().blockingGet().id).toString());
        editor.apply();
    }

}
