/*
 * Immutable article header data; Lombok's @Builder also supplies the all-args constructor that
 * ArticleHeader$$Parcelable.read calls, so the field order here fixes that constructor's argument
 * order.
 */
package com.quaralia.core.model.page.content;

import com.quaralia.core.model.TypedUrl;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@ToString
public class ArticleHeader implements PageContent {
    public final String id;
    public final String type;
    public final String title;
    public final String summary;
    public final long dateUts;
    public final String url;
    public final String contributors;
    public final Featured featured;
    public final TypedUrl image;
    public final StyledText ribbon;
    public final StyledText label;
}
