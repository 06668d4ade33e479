/*
 * Immutable article body content holding an id, a type, the text, contributors and an optional
 * layout template. Lombok generates accessors, equality and a builder.
 */
package com.quaralia.core.model.page.content;

import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@Builder
public class ArticleBody implements PageContent {

    public enum BodyTemplate {
        @DefaultEnum @Json(name = "html") HTML
    }

    public final String id;
    public final String type;
    public final String text;
    public final String contributors;
    public final BodyTemplate template;

}
