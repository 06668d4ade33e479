/*
 * Checks that a page's tracking block reaches the Adobe and Airship analytics. The test serves a
 * copy of the content with Didomi and Airship turned on and with tracking entries added to the
 * home page. It grants Airship consent, then opens the home screen with the intent the splash
 * screen produced. It waits for an Airship event and then inspects the last tracked state and
 * event.
 */
package com.tellaria.android.application.analytics;

import static org.junit.Assert.assertEquals;

import com.adobe.marketing.mobile.MobileCore;
import com.tellaria.android.AppRun;
import com.tellaria.android.application.home.HomeActivity;
import com.urbanairship.UAirship;
import com.urbanairship.analytics.CustomEvent;

import io.didomi.sdk.Didomi;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.content.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPageTrackingBlockReachesAdobeAndAirship() throws Exception {
        // Edits are (file, old text, new text) triples. They turn Didomi and Airship on in the
        // structure, add a theme parameter to the home page's Adobe block and append an Airship
        // "view" event.
        ContentServer server = AppRun.serve(folder.getRoot(),
            "en/structure.json", "\"didomi\":{\"enabled\":false}", "\"didomi\":{\"enabled\":true}",
            "en/structure.json", "\"airship\":{\"enabled\":false}", "\"airship\":{\"enabled\":true}",
            "pages/home.json", "\"adobe\":{\"page\":\"home\",\"customParams\":[]}",
            "\"adobe\":{\"page\":\"home\",\"customParams\":[{\"key\":\"ern.screen.theme\",\"value\":\"news\"}]},"
                + "\"airship\":{\"type\":\"airship\",\"name\":\"view\",\"customParams\":[{\"key\":\"page\",\"value\":\"home\"}]}");
        try {
            // Consent for the vendor id "c:airship-brUeg3Bt" is granted before the home screen
            // starts. The finally block takes it back, so later tests do not inherit it.
            Didomi.getInstance().setUserConsentStatus("c:airship-brUeg3Bt", true);
            Robolectric.buildActivity(HomeActivity.class, AppRun.splash()).setup();
            // Waits up to 5 seconds for the first Airship event; the assertions below fail if none
            // arrived.
            AppRun.until(() -> !UAirship.shared().getAnalytics().events.isEmpty());
        } finally {
            server.stop();
            Didomi.getInstance().setUserConsentStatus("c:airship-brUeg3Bt", false);
        }
        // Takes the last state sent to Adobe, which should be the home page's.
        Map.Entry<String, Map<String, String>> state = MobileCore.trackedStates.get(MobileCore.trackedStates.size() - 1);
        assertEquals("home", state.getKey());
        assertEquals("news", state.getValue().get("ern.screen.theme"));
        // The brand entry is not in the page's block, so the app adds it to every state.
        assertEquals("tellaria", state.getValue().get("ern.app.brand"));
        // The last Airship event carries the name and properties given in the page's block.
        CustomEvent event = UAirship.shared().getAnalytics().events.get(UAirship.shared().getAnalytics().events.size() - 1);
        assertEquals("view", event.name);
        assertEquals("home", event.properties.get("page"));
    }
}
