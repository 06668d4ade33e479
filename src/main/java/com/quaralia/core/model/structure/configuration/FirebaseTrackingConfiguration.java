/*
 * Immutable wrapper of one enabled flag, created through a public all-arguments constructor or
 * Lombok's builder.
 */
package com.quaralia.core.model.structure.configuration;

import org.parceler.Parcel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@Builder
@EqualsAndHashCode
@ToString
@Parcel
public class FirebaseTrackingConfiguration {
    public final boolean enabled;
}
