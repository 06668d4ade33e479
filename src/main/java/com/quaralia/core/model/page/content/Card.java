/*
 * Immutable card model whose items can hold child cards, forming a tree that Card$$Parcelable
 * walks recursively; @AllArgsConstructor takes the fields in declaration order, which that reader
 * depends on.
 */
package com.quaralia.core.model.page.content;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class Card
        implements PageContent {
    public final String id;
    public final String type;
    public final String title;
    public final long uts;
    public final TypedUrl image;
    public final boolean showVideo;
    public final TypedUrl link;
    public final StyledText label;
    public final StyledText ribbon;
    public final CardTemplate template;
    public final Footer footer;
    public final List<Card> items;

    public enum CardTemplate {
        @DefaultEnum
        @Json(name = "simple") SIMPLE,
        @Json(name = "big") BIG,
        @Json(name = "text") TEXT,
        @Json(name = "viewmore") VIEWMORE;
    }
}
