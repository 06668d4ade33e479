/*
 * Holds one image TypedUrl; Lombok adds a public constructor, builder, value equality and
 * toString.
 */
package com.quaralia.core.model.page.header;

import com.quaralia.core.model.TypedUrl;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class ImageData {
    public final TypedUrl image;
}
