// Stand-in for the Urban Airship SDK's custom event (shrunk com.urbanairship.analytics.e_2) and its
// builder: n() keeps the event in UAirship's analytics while analytics is enabled.
package com.urbanairship.analytics;

import com.urbanairship.UAirship;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public final String name;
    public final Map<String, String> properties;

    e_2(String name, Map<String, String> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static b b(String name) {
        return new b(name);
    }

    public void n() {
        UAirship.Analytics analytics = UAirship.D().d();
        if (analytics.enabled) analytics.events.add(this);
    }

    public static class b {
        private final String name;
        private final Map<String, String> properties = new HashMap<>();

        b(String name) {
            this.name = name;
        }

        public b a(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public e_2 a() {
            return new e_2(name, new HashMap<>(properties));
        }
    }
}
