/*
 * Tests the splash screen's hand-off to HomeActivity: a launch deep link is passed on, wrapped by
 * Parceler in the deepLink extra, and a start with no server shows a dialog whose positive button
 * tries again once the server is back.
 */
package com.tellaria.android.application.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.tellaria.android.AppRun;
import com.tellaria.android.application.home.HomeActivity;

import java.net.URI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void coldStartOpensHomeWithTheLaunchDeepLink() throws Exception {
        Uri link = Uri.parse("tellaria://article?path=/pages/article/a1");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();

        Intent home = AppRun.awaitNextActivity(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Parcels.unwrap undoes the wrapping, so the Uri must equal the one the splash was
        // launched with.
        assertEquals(link, Parcels.unwrap(home.getParcelableExtra("deepLink")));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoServerTheDialogRetriesOnceItIsUp() throws Exception {
        // The port is read before stopping so the server comes back at the same address the app
        // already uses.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The result of until is not checked; if no dialog showed, the lines below fail instead.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No activity starts while the server is down.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The server must be up again before the click, or the retry would fail as the first try
        // did.
        server.start(port);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), AppRun.awaitNextActivity(splash).getComponent().getClassName());
    }
}
