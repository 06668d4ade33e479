/*
 * Immutable value pairing a string id with a TypedUrl link; Lombok supplies value equality,
 * toString and a builder that calls the package-private constructor.
 */
package com.quaralia.core.model.structure.configuration;

import com.quaralia.core.model.TypedUrl;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
public class OfflinePage {
    public final String id;
    public final TypedUrl link;

    OfflinePage(String id, TypedUrl link) {
        this.id = id;
        this.link = link;
    }
}
