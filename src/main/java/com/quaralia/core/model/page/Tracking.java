/*
 * Immutable set of per-provider tracking sections. Lombok adds accessors, equality, an all-fields
 * constructor and a builder, and leaves the class non-final.
 */
package com.quaralia.core.model.page;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@AllArgsConstructor
@Builder
public class Tracking {

    public final AdjustTracking adjust;
    public final FirebaseTracking gafirebase;
    public final AdobeTracking adobe;
    public final GenericTracking generic;
    public final AirshipTracking airship;

}
