package com.tellaria.android.application.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.adobe.marketing.mobile.Media;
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
        assertEquals(Arrays.asList("play", "pause"), Media.trackers.get(Media.trackers.size() - 1).events);
    }
}
