/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a system notification, taking
 * title, body, click action and link from the message's notification block first and from its data
 * map second. onMessageReceived posts what buildNotification returns. That method makes sure the
 * default channel exists, reads icon and color defaults from manifest meta-data and attaches the
 * PendingIntent from buildPendingIntent. The intent tried first is an explicit click action, then
 * a link, then a deep link decoded from the "en" data entry, and last the app's launch intent. New
 * tokens are forwarded to Airship.
 */
package com.tellaria.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

public class NotificationService extends FirebaseMessagingService {
    /**
     * Each PendingIntent takes its request code from here, so every notification gets a distinct
     * intent. Seeded from elapsedRealtime and cast to int, the start value is arbitrary but is
     * shared by one service instance.
     */
    private final AtomicInteger messageIdCounter = new AtomicInteger((int) SystemClock.elapsedRealtime());

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Returns Bundle.EMPTY when the package lookup fails or the manifest has no meta-data, so
     * callers' getString and getInt defaults still apply.
     */
    private static Bundle getMetaData(Context context) {
        ApplicationInfo applicationInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ex) {
            Timber.e(ex);
        }

        if (applicationInfo != null && applicationInfo.metaData != null) {
            return applicationInfo.metaData;
        }

        return Bundle.EMPTY;
    }

    private static String getDefaultChannelId(Context context) {
        // Falls back to the fixed id "fcm_fallback_notification_channel" when the manifest names
        // no default channel.
        return getMetaData(context).getString("com.google.firebase.messaging.default_notification_channel_id", "fcm_fallback_notification_channel");
    }

    /**
     * Creates the channel before returning its id, so the builder is never handed an id with no
     * channel behind it.
     */
    private static String ensureDefaultChannel(Context context) {
        createDefaultChannel(context);
        return getDefaultChannelId(context);
    }

    public static void createDefaultChannel(Context context) {
        // Channels exist only from Android O; on older versions nothing is created and the id is
        // used as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            boolean hasChannel = false;
            String channelId = getDefaultChannelId(context);
            // Scans every existing channel for the default id; a match anywhere in the list marks
            // it present.
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                if (channelId.equals(channel.getId())) {
                    hasChannel = true;
                }
            }
            // Creates the channel only when no channel with that id exists yet, with default
            // importance and public lock-screen visibility.
            if (!hasChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, context.getString(R.string.fcm_fallback_notification_channel_label), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Airship receives the new token after Firebase's own handling.
        AirshipFirebaseIntegration.processNewToken(getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Timber.d("onMessageReceived !!!");
        // The notification id is always 0, so only the tag decides whether a new notification
        // replaces an earlier one.
        NotificationManagerCompat.from(this)
            .notify(getNotificationTag(remoteMessage), 0, buildNotification(remoteMessage));
    }

    /**
     * Returns the notification tag the message should be displayed with.
     * <p>
     * Notification tags are used to replace notifications with the same tag.
     */
    private String getNotificationTag(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getTag())) {
            return remoteMessage.getNotification().getTag();
        }

        // Without a tag in the message, the uptime in milliseconds makes the tag, so separate
        // messages normally show as separate notifications.
        return "FCM-Notification:" + SystemClock.uptimeMillis();
    }

    /**
     * Returns the initial notification color.
     */
    private int getNotificationColor(RemoteMessage remoteMessage) {
        String color = null;

        if (remoteMessage.getNotification() != null) {
            color = remoteMessage.getNotification().getColor();
        }

        // A missing or empty color skips parsing; an unparsable value such as "#12" is logged and
        // falls through to the default.
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                Timber.e(e, "Color " + color + " not valid. Notification will use default color.");
            }
        }

        // The default is the color resource named in the manifest meta-data, or
        // R.color.colorPrimary when none is set.
        return ContextCompat.getColor(this, getMetaData().getInt("com.google.firebase.messaging.default_notification_color", R.color.colorPrimary));
    }

    private int getNotificationIcon(RemoteMessage remoteMessage) {
        int icon = getMetaData().getInt("com.google.firebase.messaging.default_notification_icon", 0);
        // A meta-data value of 0 means no icon was configured, so the application's own icon is
        // used.
        if (icon == 0) {
            icon = getApplicationInfo().icon;
        }
        return icon;
    }

    private String getNotificationTitle(RemoteMessage remoteMessage) {
        // The notification block's title wins; otherwise the data map's "title" entry is used, and
        // null means no title is set.
        if (remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getTitle())) {
            return remoteMessage.getNotification().getTitle();
        } else if (!TextUtils.isEmpty(remoteMessage.getData().get("title"))) {
            return remoteMessage.getData().get("title");
        }
        return null;
    }

    private String getMessageBody(RemoteMessage remoteMessage) {
        // Same order as the title: notification body first, then the data map's "message" entry.
        if (remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
            return remoteMessage.getNotification().getBody();
        } else if (!TextUtils.isEmpty(remoteMessage.getData().get("message"))) {
            return remoteMessage.getData().get("message");
        }
        return null;
    }

    /**
     * Builds the {@link Notification} that will be displayed.
     */
    private Notification buildNotification(RemoteMessage remoteMessage) {
        Timber.d("buildNotification !!!");
        // ensureDefaultChannel runs before the builder needs the channel id, and the pending
        // intent is fixed at this point.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ensureDefaultChannel(this))
                .setAutoCancel(true)
                .setContentIntent(buildPendingIntent(remoteMessage))
                .setSmallIcon(getNotificationIcon(remoteMessage));

        String title = getNotificationTitle(remoteMessage);
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }

        String body = getMessageBody(remoteMessage);
        // A non-empty body is set both as the collapsed text and as BigTextStyle, so the expanded
        // notification shows all of it.
        if (!TextUtils.isEmpty(body)) {
            builder.setContentText(body);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(body);
            builder.setStyle(bigTextStyle);
        }

        builder.setColor(getNotificationColor(remoteMessage));

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // DEFAULT_ALL requests the default sound, vibration and lights; on Android O and later the
        // channel's settings apply instead.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);

        // The notification built so far is attached to the final one as its public version
        Notification publicNotification = builder.build();
        // The builder switches to private only after the public copy is built. The posted
        // notification is therefore private, and the copy, with the same title and body, is what a
        // secure lock screen shows.
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        builder.setPublicVersion(publicNotification);

        return builder.build();
    }

    private Bundle getMetaData() {
        return getMetaData(this);
    }

    final Intent buildDeepLinkIntent(RemoteMessage remoteMessage) {
        Intent deepLinkIntent = null;

        Map<String, String> map = null;

        final String data = remoteMessage.getData().get("en");
        if (!TextUtils.isEmpty(data)) {
            try {
                final Moshi moshi = new Moshi.Builder().build();
                final JsonAdapter<Map<String, String>> mapJsonAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class));
                // A payload that raises IOException while parsing is logged and treated as absent,
                // so no deep link is built.
                map = mapJsonAdapter.fromJson(data);

            } catch (IOException e) {
                Timber.e(e);
            }
        }

        if (map != null) {
            final String s = this.getString(R.string.scheme);
            // "u" holds the path and "t" the link type; either may be missing.
            final String url = map.get("u");
            final String type = map.get("t");

            String deepLink = null;

            // A message without a type builds no link.
            switch (type != null ? type : "") {

                // Article and summary links need a non-empty path; without one the type yields no
                // link.
                case "a":
                    if (!TextUtils.isEmpty(url))
                        deepLink = s + "://article?path=" + url;
                    break;

                case "s":
                    if (!TextUtils.isEmpty(url))
                        deepLink = s + "://summary?path=" + url;
                    break;

                // The live link ignores "u" entirely.
                case "l":
                    deepLink = s + "://live";
                    break;
            }

            if (deepLink != null) {
                Timber.d("deepLink: " + deepLink);
                final Uri uri = Uri.parse(deepLink);

                deepLinkIntent = new Intent();
                // NEW_TASK with CLEAR_TASK makes opening the link start a fresh task in place of
                // the existing one.
                deepLinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                deepLinkIntent.setAction(Intent.ACTION_VIEW);
                deepLinkIntent.setData(uri);
            }
        }

        return deepLinkIntent;

    }

    /**
     * Builds the pending intent that will be fired when the user clicks on the
     * notification.
     */
    private PendingIntent buildPendingIntent(RemoteMessage remoteMessage) {
        // The click action comes from the notification block first, then from the data map's
        // "click_action" entry.
        String clickAction = (remoteMessage.getNotification() != null) ? remoteMessage.getNotification().getClickAction() : null;

        if (TextUtils.isEmpty(clickAction)) {
            clickAction = remoteMessage.getData().get("click_action");
        }

        Intent intent;
        // An explicit click action becomes an intent limited to this app's package.
        if (!TextUtils.isEmpty(clickAction)) {
            intent = new Intent(clickAction);
            intent.setPackage(getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            Uri link = null;

            if (remoteMessage.getNotification() != null) {
                link = remoteMessage.getNotification().getLink();
            }

            // A notification link takes priority over the data map's "link" entry; the deep link
            // is tried only when neither exists.
            if (link == null && remoteMessage.getData().get("link") != null) {
                link = Uri.parse(remoteMessage.getData().get("link"));
            }

            if (link != null) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(getPackageName());
                intent.setData(link);
            } else {
                intent = buildDeepLinkIntent(remoteMessage);
            }
        }

        // When no earlier step produced an intent, the app's launch intent opens it.
        if (intent == null) {
            intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }

        // CLEAR_TOP is added to whichever intent was chosen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle extras = new Bundle();
        // Every data entry is copied into the extras, followed by the message's sent time, sender,
        // id and collapse key; those later keys overwrite any data entries with the same names.
        for (String key : remoteMessage.getData().keySet()) {
            extras.putString(key, remoteMessage.getData().get(key));
        }
        extras.putString("google.sent_time", String.valueOf(remoteMessage.getSentTime()));
        extras.putString("from", remoteMessage.getFrom());
        extras.putString("google.message_id", remoteMessage.getMessageId());
        extras.putSerializable("collapse_key", remoteMessage.getCollapseKey());

        intent.putExtras(extras);

        // FLAG_ONE_SHOT lets the intent fire only once, and the fresh request code keeps it from
        // matching another notification's intent.
        return PendingIntent.getActivity(this, messageIdCounter.incrementAndGet(), intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
