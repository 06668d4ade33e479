/*
 * Immutable value pairing a page string with a string-to-string map that may be null; Lombok
 * supplies the constructor, builder, equality and toString.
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
public class AdobeTracking {

    public final String page;

    @KeyValueMap
    public final Map<String, String> customParams;

}
