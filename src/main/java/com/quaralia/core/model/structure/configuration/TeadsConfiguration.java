/*
 * Immutable value of an enabled flag and an int rosPid; Lombok adds equality, toString and a
 * builder that uses the package-private constructor.
 */
package com.quaralia.core.model.structure.configuration;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
public class TeadsConfiguration {
    public final boolean enabled;
    public final int rosPid;

    TeadsConfiguration(boolean enabled, int rosPid) {
        this.enabled = enabled;
        this.rosPid = rosPid;
    }

}
