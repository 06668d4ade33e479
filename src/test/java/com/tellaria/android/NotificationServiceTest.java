/*
 * Feeds push messages to NotificationService and checks the notification it posts. receive starts
 * the content providers, builds a RemoteMessage from a Bundle and hands it to onMessageReceived.
 * The tests read the posted notification back through Robolectric's NotificationManager shadow.
 * They check its text and the intent it opens.
 */
package com.tellaria.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.tellaria.android.application.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void anArticleMessagePostsANotificationThatOpensTheArticle() throws Exception {
        // The "en" payload names a type "a" and a page path in "u".
        receive("{\"t\":\"a\",\"u\":\"/pages/article/a1\"}");

        Context context = RuntimeEnvironment.getApplication();
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's text is the message field of the Bundle, not the title.
        assertEquals("Leaders arrive in Addis Ababa", shadowOf(notification).getContentText());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // The path travels as a query parameter of an article deep link.
        assertEquals(Uri.parse("tellaria://article?path=/pages/article/a1"), intent.getData());
        // The deep link must resolve to the splash activity, which then handles it.
        assertEquals(SplashScreenActivity.class.getName(),
            context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void aMessageWithoutATypeStillPostsItsNotification() throws Exception {
        // Without "t", the service still posts the message text.
        receive("{\"u\":\"/pages/article/a1\"}");

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals("Leaders arrive in Addis Ababa", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText());
    }

    /** The service receives a message whose "en" field is the given JSON. */
    private static void receive(String en) throws Exception {
        // The providers are created first, as the service runs against an app that is already set
        // up.
        StartApp.startProviders();
        Bundle data = new Bundle();
        data.putString("title", "Summit opens");
        data.putString("message", "Leaders arrive in Addis Ababa");
        data.putString("en", en);
        // The service is created through Robolectric, and the message is passed to it directly.
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }
}
