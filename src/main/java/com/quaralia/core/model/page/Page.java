/*
 * Immutable page model holding an id, a type, a header, content blocks, pagination, tracking and
 * ads; @Builder also generates the package-private all-args constructor that Page$$Parcelable
 * calls.
 */
package com.quaralia.core.model.page;

import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.model.page.header.PageHeader;
import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@ToString
public class Page {

    public static enum PageType {
        /**
         * Moshi maps the JSON string "page" to PAGE.
         */
        @Json(name = "page")
        PAGE,

        @DefaultEnum
        OTHER
    }

    public final String id;
    public final Page.PageType type;
    public final PageHeader pageHeader;
    public final List<TypedContents> pageContent;
    public final Pagination pagination;
    public final Tracking tracking;
    public final Ads ads;

}
