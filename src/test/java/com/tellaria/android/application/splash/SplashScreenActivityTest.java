package com.tellaria.android.application.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.tellaria.android.StartApp;
import com.tellaria.android.application.home.HomeActivity;

import java.io.File;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.content.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private final ContentServer server = new ContentServer(new File("stubs/content"));
    private int port;

    @Before
    public void setUp() throws Exception {
        String base = server.start(0);
        port = URI.create(base).getPort();
        System.setProperty("content.api.url", base);
        StartApp.startProviders();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void coldStartOpensHomeWithTheLaunchDeepLink() throws Exception {
        Uri link = Uri.parse("tellaria://article?path=/pages/article/a1");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();

        Intent home = awaitNextActivity(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(link, Parcels.unwrap(home.getParcelableExtra("deepLink")));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoServerTheDialogRetriesOnceItIsUp() throws Exception {
        server.stop();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            idle();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        server.start(port);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
    }

    private static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
