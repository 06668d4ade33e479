/*
 * Holds one per-event entry: a name, which AdjustTrackingConfiguration matches during lookup, plus
 * a token and a type, with Lombok-made constructor, builder and equality.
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
public class AdjustTrackingEventsConfiguration {
    public final String name;

    public final String token;

    public final String type;
}
