/*
 * Checks what the live TV page reports to the Adobe stubs: play and pause clicks reach the newest
 * Media tracker in order, and a page served without Adobe custom params or the language param
 * still records a live state and a media name of live_. Each test serves content from a temporary
 * folder through AppRun.serve and stops it in finally. The stub lists are static and kept across
 * tests, so each test notes their size first and reads the last entry after.
 */
package com.tellaria.android.application.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MobileCore;
import com.quaralia.core.model.TypedUrl;
import com.tellaria.android.AppRun;
import com.tellaria.android.R;
import com.tellaria.android.application.sub.SubActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.content.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTrackerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playThenPauseInTheLivePlayerReachAdobeMediaInOrder() throws Exception {
        ContentServer server = AppRun.serve(folder.getRoot());
        Activity tv;
        // Size before the run; a new tracker shows as a change in it.
        int trackers = Media.trackers.size();
        try {
            AppRun.splash();
            TypedUrl link = TypedUrl.builder().url("/pages/tv").type(TypedUrl.UrlType.PAGE).build();
            tv = Robolectric.buildActivity(SubActivity.class, SubActivity.createIntent(RuntimeEnvironment.getApplication(), link)).setup().get();
            AppRun.until(() -> Media.trackers.size() != trackers);
        } finally {
            server.stop();
        }
        tv.findViewById(R.id.header_controls_play).performClick();
        tv.findViewById(R.id.header_controls_pause).performClick();
        // Only the newest tracker is read, and its events must be exactly play then pause, so
        // nothing else, sessionStart included, was recorded in it.
        assertEquals(Arrays.asList("play", "pause"), Media.trackers.get(Media.trackers.size() - 1).events);
    }

    @Test
    public void aLivePageWithoutAdobeParamsOrLanguageStillTracksItsLiveView() throws Exception {
        // Passed in threes, a served file and then two texts, these take the customParams list out
        // of the adobe block of pages/tv.json and the lng entry out of its param list.
        ContentServer server = AppRun.serve(folder.getRoot(),
            "pages/tv.json", "\"adobe\":{\"page\":\"tv\",\"customParams\":[]}", "\"adobe\":{\"page\":\"tv\"}",
            "pages/tv.json", "[{\"key\":\"lng\",\"value\":\"en\"}]", "[]");
        int states = MobileCore.trackedStates.size();
        try {
            AppRun.splash();
            TypedUrl link = TypedUrl.builder().url("/pages/tv").type(TypedUrl.UrlType.PAGE).build();
            Activity tv = Robolectric.buildActivity(SubActivity.class, SubActivity.createIntent(RuntimeEnvironment.getApplication(), link)).setup().get();
            // The On air item shows in the action bar once the page has loaded; tapping it opens
            // the live view.
            AppRun.until(() -> AppRun.findText(tv.findViewById(androidx.appcompat.R.id.action_bar), "On air") != null);
            AppRun.tap(AppRun.findText(tv.findViewById(androidx.appcompat.R.id.action_bar), "On air"));
            // Waits for a state newer than those before the run whose key ends in .live.
            AppRun.until(() -> MobileCore.trackedStates.size() > states
                && MobileCore.trackedStates.get(MobileCore.trackedStates.size() - 1).getKey().endsWith(".live"));
        } finally {
            server.stop();
        }
        // With no custom params and no language, the video name is live_ both in the state data
        // and in the newest tracker's media info.
        assertEquals("live_", MobileCore.trackedStates.get(MobileCore.trackedStates.size() - 1).getValue().get("ern.video.videoname"));
        assertEquals("live_", Media.trackers.get(Media.trackers.size() - 1).mediaInfo.get("name"));
    }
}
