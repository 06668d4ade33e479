/*
 * Immutable chip made of three strings and a link; Chip$$Parcelable.read calls @Builder's all-args
 * constructor in field order.
 */
package com.quaralia.core.model.page.content;

import com.quaralia.core.model.TypedUrl;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@ToString
public class Chip implements PageContent {
    public final String id;
    public final String type;
    public final String title;
    public final TypedUrl link;
}
