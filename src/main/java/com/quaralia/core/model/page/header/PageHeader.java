/*
 * Immutable header model holding a type, a title and tv, player, image and share parts; Lombok
 * supplies the builder, equality, toString and package-private constructor.
 */
package com.quaralia.core.model.page.header;

import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@ToString
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class PageHeader {
    public final HeaderType type;
    public final String title;
    public final Tv tv;
    public final Player player;
    public final Image image;
    public final Share share;

    public enum HeaderType {
        /**
         * Moshi maps the JSON string "logo" to LOGO.
         */
        @Json(name = "logo")
        LOGO,
        @Json(name = "text")
        TEXT,
        @DefaultEnum
        OTHER,
    }
}
