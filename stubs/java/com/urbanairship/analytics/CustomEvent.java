// Stand-in for the Urban Airship SDK's com.urbanairship.analytics.CustomEvent and its builder: track() keeps
// the event in UAirship's analytics while analytics is enabled.
package com.urbanairship.analytics;

import com.urbanairship.UAirship;

import java.util.HashMap;
import java.util.Map;

public class CustomEvent {
    public final String name;
    public final Map<String, String> properties;

    CustomEvent(String name, Map<String, String> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder newBuilder(String name) {
        return new Builder(name);
    }

    public void track() {
        UAirship.Analytics analytics = UAirship.shared().getAnalytics();
        if (analytics.enabled) analytics.events.add(this);
    }

    public static class Builder {
        private final String name;
        private final Map<String, String> properties = new HashMap<>();

        Builder(String name) {
            this.name = name;
        }

        /**
         * Takes only string values; the SDK's builder also has forms for numbers, booleans and
         * other JSON values.
         */
        public Builder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(name, new HashMap<>(properties));
        }
    }
}
