/*
 * Immutable holder of a single enabled flag, with a public all-arguments constructor and a Lombok
 * builder.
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
public class DidomiTrackingConfiguration {
    public final boolean enabled;
}
