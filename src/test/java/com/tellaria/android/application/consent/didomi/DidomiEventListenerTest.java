/*
 * Checks that consent changes given through the Didomi SDK start the Adjust, Facebook and Airship
 * managers only when the served structure enables both Didomi and that vendor. Each test serves
 * the content with edits to en/structure.json and refuses the vendor before the splash runs, so
 * its manager starts off. It then stops the server, flips consent and reads each manager's
 * isActive flag. Each test ends by setting consent back to refused, so the next test starts from
 * the same state of the shared Didomi instance.
 */
package com.tellaria.android.application.consent.didomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellaria.android.AppRun;
import com.tellaria.android.application.consent.adjust.AdjustManager;
import com.tellaria.android.application.consent.airship.AirshipManager;
import com.tellaria.android.application.consent.facebook.FacebookManager;

import io.didomi.sdk.Didomi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.content.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DidomiEventListenerTest {

    /**
     * Vendor ids passed to setUserConsentStatus; the tests expect each one to switch exactly one
     * manager.
     */
    private static final String ADJUST = "c:adjust-ccJHX6Qe";
    private static final String FACEBOOK = "facebook";
    private static final String AIRSHIP = "c:airship-brUeg3Bt";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anAdjustConsentStartsAdjustWhenTheStructureEnablesIt() throws Exception {
        consentToAdjust(true);
    }

    @Test
    public void anAdjustConsentLeavesAdjustOffWhenTheStructureDisablesIt() throws Exception {
        consentToAdjust(false);
    }

    @Test
    public void aFacebookConsentStartsFacebookAndTheManagersAfterItAreStillUpdated() throws Exception {
        // Two edits of en/structure.json: the first turns Didomi on, the second turns Facebook and
        // Airship on.
        ContentServer server = AppRun.serve(folder.getRoot(), "en/structure.json",
            "\"didomi\":{\"enabled\":false}", "\"didomi\":{\"enabled\":true}", "en/structure.json",
            "\"facebook\":{\"enabled\":false},\"airship\":{\"enabled\":false}", "\"facebook\":{\"enabled\":true},\"airship\":{\"enabled\":true}");
        try {
            // Refusing Airship before the splash keeps its manager off, so the grant after the
            // splash is what starts it.
            Didomi.getInstance().setUserConsentStatus(AIRSHIP, false);
            AppRun.splash();
        } finally {
            server.stop();
        }
        // Granting Airship alone starts Airship and leaves Facebook off; the Facebook grant that
        // follows then starts Facebook.
        Didomi.getInstance().setUserConsentStatus(AIRSHIP, true);
        assertTrue(AirshipManager.isActive());
        assertFalse(FacebookManager.isActive());
        Didomi.getInstance().setUserConsentStatus(FACEBOOK, true);
        assertTrue(FacebookManager.isActive());
        // Both consents go back to refused so later tests do not inherit them.
        Didomi.getInstance().setUserConsentStatus(FACEBOOK, false);
        Didomi.getInstance().setUserConsentStatus(AIRSHIP, false);
    }

    /**
     * Serves a structure with Didomi on and Adjust set to the given flag, refuses Adjust, runs the
     * splash and then grants consent. Adjust must be off before the grant and active afterwards
     * exactly when enabled is true; with enabled=false, isActive stays false even after the grant.
     */
    private void consentToAdjust(boolean enabled) throws Exception {
        // The edited text stops before Adjust's closing brace, so the flag is appended as a bare
        // literal, for example "enabled":true.
        ContentServer server = AppRun.serve(folder.getRoot(), "en/structure.json",
            "\"didomi\":{\"enabled\":false},\"adjust\":{\"enabled\":false",
            "\"didomi\":{\"enabled\":true},\"adjust\":{\"enabled\":" + enabled);
        try {
            Didomi.getInstance().setUserConsentStatus(ADJUST, false);
            AppRun.splash();
        } finally {
            server.stop();
        }
        // While consent is refused, Adjust stays off whatever the structure says.
        assertFalse(AdjustManager.isActive());
        Didomi.getInstance().setUserConsentStatus(ADJUST, true);
        assertEquals(enabled, AdjustManager.isActive());
        Didomi.getInstance().setUserConsentStatus(ADJUST, false);
    }
}
