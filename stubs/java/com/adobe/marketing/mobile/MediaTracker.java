// Stand-in for the Adobe Mobile SDK's com.adobe.marketing.mobile.MediaTracker (made by Media.a).
package com.adobe.marketing.mobile;

import java.util.Map;

public interface MediaTracker {
    void a(Map<String, Object> mediaInfo, Map<String, String> contextData);

    void d();

    void c();

    void b();

    void a();

    void a(double playhead);
}
