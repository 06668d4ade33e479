// Stand-in for the Urban Airship SDK's channel tag editor (shrunk com.urbanairship.d0.v): edits are
// kept until a() applies them to the channel.
package com.urbanairship.d0;

import java.util.HashMap;
import java.util.Map;

public class v {
    private final Map<String, String> channelTags;
    private final Map<String, String> pending = new HashMap<>();

    public v(Map<String, String> channelTags) {
        this.channelTags = channelTags;
    }

    /** Sets the tag of a group, replacing the one it had. */
    public v a(String group, String tag) {
        pending.put(group, tag);
        return this;
    }

    public void a() {
        channelTags.putAll(pending);
        pending.clear();
    }
}
