package com.tellaria.android.application.consent.didomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tellaria.android.AppRun;
import com.tellaria.android.application.consent.adjust.AdjustManager;

import io.didomi.sdk.Didomi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.content.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DidomiEventListenerTest {

    private static final String ADJUST = "c:adjust-ccJHX6Qe";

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

    private void consentToAdjust(boolean enabled) throws Exception {
        ContentServer server = AppRun.serve(folder.getRoot(), "en/structure.json",
            "\"didomi\":{\"enabled\":false},\"adjust\":{\"enabled\":false",
            "\"didomi\":{\"enabled\":true},\"adjust\":{\"enabled\":" + enabled);
        try {
            Didomi.getInstance().setUserConsentStatus(ADJUST, false);
            AppRun.splash();
        } finally {
            server.stop();
        }
        assertFalse(AdjustManager.isActive());
        Didomi.getInstance().setUserConsentStatus(ADJUST, true);
        assertEquals(enabled, AdjustManager.isActive());
        Didomi.getInstance().setUserConsentStatus(ADJUST, false);
    }
}
