// Stand-in for the Adobe Mobile SDK's com.adobe.marketing.mobile.Media: its trackers keep what was
// tracked (session media and data, each event, the playhead), so that a run can read it back.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Media {
    public enum MediaType { Video }

    /**
     * The SDK's Media has no such list; here each tracker made is added and never removed, so
     * tests read its size before a run and its last entry after.
     */
    public static final List<Tracker> trackers = new ArrayList<>();

    public static MediaTracker createTracker(Map<String, Object> config) {
        Tracker tracker = new Tracker(new HashMap<>(config));
        trackers.add(tracker);
        return tracker;
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length, String streamType, MediaType mediaType) {
        HashMap<String, Object> media = new HashMap<>();
        media.put("name", name);
        media.put("id", id);
        media.put("length", length);
        media.put("streamType", streamType);
        media.put("mediaType", mediaType);
        return media;
    }

    public static class Tracker implements MediaTracker {
        public final Map<String, Object> config;
        public final List<String> events = new ArrayList<>();
        public Map<String, Object> mediaInfo;
        public Map<String, String> contextData;
        public double playhead;

        Tracker(Map<String, Object> config) {
            this.config = config;
        }

        public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
            this.mediaInfo = mediaInfo;
            this.contextData = contextData;
            events.add("sessionStart");
        }

        public void trackSessionEnd() {
            events.add("sessionEnd");
        }

        public void trackPlay() {
            events.add("play");
        }

        public void trackPause() {
            events.add("pause");
        }

        public void trackComplete() {
            events.add("complete");
        }

        public void updateCurrentPlayhead(double playhead) {
            this.playhead = playhead;
        }
    }
}
