/*
 * Immutable pair of image strings, with Lombok-generated equality, string form and builder,
 * parcelled through its generated wrapper.
 */
package com.quaralia.core.model.structure.configuration;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.parceler.Parcel;

@EqualsAndHashCode
@ToString
@Builder
@Parcel
public class ImageConfiguration {

    /**
     * Global image
     */
    public final String gloimg;
    /**
     * Article image
     */
    public final String artimg;

}
