/*
 * Immutable value holding an event type and a token, with Lombok-supplied constructor, builder,
 * equality and toString.
 */
package com.quaralia.core.model.page;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Builder
public class AdjustTracking {

    public final String eventType;

    public final String token;

}
