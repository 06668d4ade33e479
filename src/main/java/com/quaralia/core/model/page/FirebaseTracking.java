/*
 * Immutable value holding an event type and a string map that may be null, with Lombok-supplied
 * constructor, builder, equality and toString.
 */
package com.quaralia.core.model.page;

import com.quaralia.core.network.adapter.KeyValueMap;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Builder
public class FirebaseTracking {

    public final String eventType;

    @KeyValueMap
    public final Map<String, String> customParams;

}
