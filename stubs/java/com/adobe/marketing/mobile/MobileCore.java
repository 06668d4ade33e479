// Stand-in for the Adobe Mobile SDK's com.adobe.marketing.mobile.MobileCore: keeps each tracked
// state with its data, so that a run can read them back.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileCore {
    public static final List<Map.Entry<String, Map<String, String>>> trackedStates = new ArrayList<>();

    public static void trackState(String state, Map<String, String> contextData) {
        trackedStates.add(new HashMap.SimpleEntry<>(state, new HashMap<>(contextData)));
    }
}
