/*
 * Link target with an id, URL, link kind, page kind, header theme and video fallback; Lombok adds
 * getters, equality, a builder and the all-argument constructor that the parcel wrapper calls.
 */
package com.quaralia.core.model;

import com.quaralia.core.model.page.header.VideoFallback;
import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@Builder
public class TypedUrl {

    /**
     * Field order sets the generated constructor's argument order, which TypedUrl$$Parcelable
     * relies on.
     */
    public String id;

    public String url;

    public UrlType type;

    public PageType pageType;

    public PageHeaderTheme pageHeaderTheme;

    public VideoFallback videoFallback;

    public enum UrlType {
        @Json(name = "deeplink") DEEPLINK,
        @Json(name = "web") WEB,
        @Json(name = "page") PAGE,
        @Json(name = "pfp") YOUTUBE,
        @DefaultEnum OTHER
    }

    public enum PageType {
        @Json(name = "summary") SUMMARY,
        @Json(name = "article") ARTICLE,
        @Json(name = "playlist") PLAYLIST,
        @DefaultEnum OTHER
    }
}
