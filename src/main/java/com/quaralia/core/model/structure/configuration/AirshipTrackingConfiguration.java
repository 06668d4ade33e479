/*
 * Holds a single enabled flag for AirshipTrackingConfiguration, with Lombok constructor, builder,
 * equality and toString.
 */
package com.quaralia.core.model.structure.configuration;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Builder
public class AirshipTrackingConfiguration
{
    public final boolean enabled;
}
