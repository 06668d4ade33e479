/*
 * Checks that the contact screen's support row opens a mail link. The splash loads the structure,
 * then the activity is built and its main looper drained. The row is found by its text and tapped,
 * and the next started intent must be a VIEW mailto link carrying subject and body query parts.
 */
package com.tellaria.android.application.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tellaria.android.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /**
     * Runs the content server around each test so the splash can load the structure.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void supportRowSendsAMailToTheSupportAddress() throws Exception {
        // The splash screen loads the structure that holds the support address and the wordings.
        AppRun.splash();
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // Drains posted work so the rows exist before the test looks for the support row's text.
        shadowOf(Looper.getMainLooper()).idle();

        AppRun.tap(AppRun.findText(contact.getWindow().getDecorView(), "App support"));

        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:support@example.test?subject="));
        assertTrue(mail.getDataString(), mail.getDataString().contains("&body=Describe%20your%20problem"));
    }
}
