/*
 * Immutable configuration with a title and four TypedUrl values. Moshi maps linkApp and linkStore
 * from the JSON keys linkapp and linkstore, and the parcel reader calls the package-private
 * constructor.
 */
package com.quaralia.core.model.structure.configuration;

import com.quaralia.core.model.TypedUrl;
import com.squareup.moshi.Json;

import org.parceler.Parcel;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@EqualsAndHashCode
@ToString
@Parcel
public class AppConfiguration {
    public final String title;
    public final TypedUrl image;

    @Json(name = "linkapp")
    public final TypedUrl linkApp;

    @Json(name = "linkstore")
    public final TypedUrl linkStore;
    public final TypedUrl link;
}
