// Stand-in for the Outbrain SDK's com.outbrain.OBSDK.Entities.OBRecommendation, read from one JSON object
// of the response.
package com.outbrain.OBSDK.Entities;

import org.json.JSONObject;

public class OBRecommendation {
    private final String content;
    private final String source;
    public final String url;
    private final Link thumbnail;
    private final boolean paid;
    private final Link disclosure;

    OBRecommendation(JSONObject json) {
        content = json.optString("content");
        source = json.optString("source");
        url = json.optString("url");
        thumbnail = json.has("thumbnail") ? new Link(json.optString("thumbnail"), null) : null;
        paid = json.optBoolean("paid");
        disclosure = json.has("disclosureIcon") ? new Link(json.optString("disclosureClick"), json.optString("disclosureIcon")) : null;
    }

    public String getContent() {
        return content;
    }

    public String getSourceName() {
        return source;
    }

    public Link getThumbnail() {
        return thumbnail;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean shouldDisplayDisclosureIcon() {
        return disclosure != null;
    }

    public Link getDisclosure() {
        return disclosure;
    }

    /** An image or disclosure link: getUrl() the url to open or load, getIconUrl() the icon. */
    public static class Link {
        private final String url;
        private final String icon;

        Link(String url, String icon) {
            this.url = url;
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public String getIconUrl() {
            return icon;
        }
    }
}
