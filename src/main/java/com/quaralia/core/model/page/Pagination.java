/*
 * Immutable pair of next and prev page links, built through Lombok's generated builder.
 */
package com.quaralia.core.model.page;

import com.quaralia.core.model.TypedUrl;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@ToString
public class Pagination {

    public final TypedUrl next;

    public final TypedUrl prev;

}
