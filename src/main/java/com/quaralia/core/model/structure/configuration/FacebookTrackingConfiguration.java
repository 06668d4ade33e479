/*
 * Immutable configuration with one enabled flag, built through Lombok's builder or its public
 * all-arguments constructor.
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
public class FacebookTrackingConfiguration {
    public final boolean enabled;
}
