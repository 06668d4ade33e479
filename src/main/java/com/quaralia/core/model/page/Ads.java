/*
 * Immutable holder for a single DfpMpu interstitial, with Lombok-supplied constructor, builder,
 * equality and toString.
 */
package com.quaralia.core.model.page;

import com.quaralia.core.model.page.content.DfpMpu;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Builder
public class Ads {

    public final DfpMpu interstitial;

}
