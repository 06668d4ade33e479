/*
 * Immutable tracking event: an event type, a map of custom string parameters and two
 * GenericContent values; Lombok generates the constructor, builder, equality and toString.
 */
package com.quaralia.core.model.page;

import com.quaralia.core.network.adapter.KeyValueMap;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@Builder
@EqualsAndHashCode
@ToString
public class GenericTracking {
    public final String eventType;

    @KeyValueMap
    public final Map<String, String> customParams;

    public final GenericContent contentType;
    public final GenericContent contentId;
}
