/*
 * Groups three ad settings, dfp, teads and outbrain, as final fields. The all-args constructor is
 * package-private, so code outside this package builds instances through the Lombok builder.
 */
package com.quaralia.core.model.structure.configuration;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor(
        access = AccessLevel.PACKAGE
)
@EqualsAndHashCode
@ToString
@Builder
public class AdsConfiguration {
    public final DfpConfiguration dfp;

    public final TeadsConfiguration teads;

    public final OutbrainConfiguration outbrain;
}
