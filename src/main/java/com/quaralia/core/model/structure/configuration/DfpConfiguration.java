/*
 * Immutable settings made of an enabled flag, a baseAdUnit string and an int interstitialSwipe,
 * created through Lombok's builder or the package-private constructor.
 */
package com.quaralia.core.model.structure.configuration;

import org.parceler.Parcel;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@EqualsAndHashCode
@ToString
@Parcel
public class DfpConfiguration {
    public final boolean enabled;
    public final String baseAdUnit;
    public final int interstitialSwipe;
}
