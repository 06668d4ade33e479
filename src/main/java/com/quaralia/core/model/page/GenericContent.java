/*
 * Immutable pair of customKey and value; Lombok supplies the constructor, builder, equality and
 * toString.
 */
package com.quaralia.core.model.page;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@Builder
@EqualsAndHashCode
@ToString
public class GenericContent {
    public final String customKey;
    public final String value;
}
