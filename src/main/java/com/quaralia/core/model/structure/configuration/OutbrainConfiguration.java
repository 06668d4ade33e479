/*
 * Immutable pair of an enabled flag and an appKey string, with Lombok adding value equality,
 * toString and a builder that calls the package-private constructor.
 */
package com.quaralia.core.model.structure.configuration;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
public class OutbrainConfiguration {
    public final boolean enabled;
    public final String appKey;

    OutbrainConfiguration(boolean enabled, String appKey) {
        this.enabled = enabled;
        this.appKey = appKey;
    }

}
