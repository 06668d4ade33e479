// Stand-in for the Urban Airship SDK's com.urbanairship.channel.TagGroupsEditor: edits are kept until
// apply() applies them to the channel.
package com.urbanairship.channel;

import java.util.HashMap;
import java.util.Map;

public class TagGroupsEditor {
    private final Map<String, String> channelTags;
    private final Map<String, String> pending = new HashMap<>();

    public TagGroupsEditor(Map<String, String> channelTags) {
        this.channelTags = channelTags;
    }

    /** Sets the tag of a group, replacing the one it had. */
    public TagGroupsEditor setTag(String group, String tag) {
        pending.put(group, tag);
        return this;
    }

    public void apply() {
        channelTags.putAll(pending);
        pending.clear();
    }
}
