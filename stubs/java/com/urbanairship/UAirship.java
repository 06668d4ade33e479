// Stand-in for the Urban Airship SDK's com.urbanairship.UAirship: keeps the channel tags, the push
// opt-in, the analytics switch and the custom events tracked, so that a run can read them back.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.urbanairship.analytics.CustomEvent;
import com.urbanairship.channel.TagGroupsEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UAirship {
    private static final UAirship SHARED = new UAirship();
    private static Context context;

    private final Channel channel = new Channel();
    private final PushManager pushManager = new PushManager();
    private final Analytics analytics = new Analytics();

    /** Keeps the context, then hands the Autopilot named in the manifest's com.urbanairship.autopilot meta-data the shared instance. */
    public static void takeOff(Application application) {
        context = application.getApplicationContext();
        try {
            Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            String name = metaData == null ? null : metaData.getString("com.urbanairship.autopilot");
            if (name != null) ((Autopilot) Class.forName(name).newInstance()).onAirshipReady(SHARED);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Context getApplicationContext() {
        return context;
    }

    /**
     * Returns the instance at once, even before takeOff, whereas the SDK's shared() waits for
     * take-off and throws if it was never called.
     */
    public static UAirship shared() {
        return SHARED;
    }

    public Channel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public static class Channel {
        public final Map<String, String> tags = new HashMap<>();

        public TagGroupsEditor editTagGroups() {
            return new TagGroupsEditor(tags);
        }
    }

    public static class PushManager {
        public boolean userNotificationsEnabled;
        public int tokenRefreshes;

        public void setUserNotificationsEnabled(boolean enabled) {
            userNotificationsEnabled = enabled;
        }
    }

    public static class Analytics {
        public boolean enabled = true;
        public final List<CustomEvent> events = new ArrayList<>();

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
