/*
 * Immutable article entry for a page, carrying identifiers, text, link, image, author, creation
 * and update timestamps, and two styled labels. Lombok generates accessors, equality and a
 * builder, and the class stays non-final.
 */
package com.quaralia.core.model.page.content;

import com.quaralia.core.model.TypedUrl;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@Builder
public class Article implements PageContent {

    public final String id;
    public final String type;
    public final String title;
    public final long creationUts;
    public final long updateUts;
    public final String text;
    public final String url;
    public final TypedUrl image;
    public final String author;
    public final StyledText ribbon;
    public final StyledText label;

}
