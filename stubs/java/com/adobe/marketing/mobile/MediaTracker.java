// Stand-in for the Adobe Mobile SDK's com.adobe.marketing.mobile.MediaTracker (made by Media.createTracker).
package com.adobe.marketing.mobile;

import java.util.Map;

public interface MediaTracker {
    void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData);

    void trackSessionEnd();

    void trackPlay();

    void trackPause();

    void trackComplete();

    void updateCurrentPlayhead(double playhead);
}
