/*
 * Immutable value with a type, a name and a string map that may be null; Lombok supplies the
 * all-args constructor, builder, equality and toString.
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
public class AirshipTracking {

    public final String type;

    public final String name;

    @KeyValueMap
    public final Map<String, String> customParams;

}
