/*
 * Immutable value holding one tracking on/off flag, with Lombok-generated equality, string form,
 * builder and constructor.
 */
package com.quaralia.core.model.structure.configuration;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.parceler.Parcel;

@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@Parcel
public class GenericTrackingConfiguration {

    public final boolean enabled;

}
