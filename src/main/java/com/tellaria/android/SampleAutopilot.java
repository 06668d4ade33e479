package com.tellaria.android;

import com.tellaria.android.preferences.AppPreferences;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

import java.util.Locale;

import lombok.NonNull;

public class SampleAutopilot extends Autopilot {
    @Override
    public void onAirshipReady(@NonNull UAirship airship) {

        AppPreferences preferences = new AppPreferences(UAirship.v());
        preferences.updatePushSubscription(UAirship.v());

        com.urbanairship.channel.TagGroupsEditor editor = UAirship.D().f().h();
        // The stored language id passes through Locale, which lowercases it. For example, "FR" is
        // sent as "fr".
        editor.a("optin-lng", new Locale(preferences.getLanguageSingle().blockingGet().id).toString());
        editor.a();
    }

}
