/*
 * Immutable holder of the seven tracking configurations, compared and printed field by field
 * through Lombok, and built either through its builder or directly through the constructor.
 */
package com.quaralia.core.model.structure.configuration;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
public class TrackingConfiguration {

    public final DidomiTrackingConfiguration didomi;
    public final AdjustTrackingConfiguration adjust;
    public final AdobeTrackingConfiguration adobe;
    public final FirebaseTrackingConfiguration gafirebase;
    public final GenericTrackingConfiguration generic;
    public final FacebookTrackingConfiguration facebook;
    public final AirshipTrackingConfiguration airship;

    /**
     * Parameter order matches field order, which the Lombok builder relies on and which the parcel
     * wrapper's read passes by position. Because all seven parameters have distinct types, a
     * mismatched call fails to compile rather than silently swapping values.
     */
    public TrackingConfiguration(
            final DidomiTrackingConfiguration didomi,
            final AdjustTrackingConfiguration adjust,
            final AdobeTrackingConfiguration adobe,
            final FirebaseTrackingConfiguration gafirebase,
            final GenericTrackingConfiguration generic,
            final FacebookTrackingConfiguration facebook,
            final AirshipTrackingConfiguration airship) {
        this.didomi = didomi;
        this.adjust = adjust;
        this.adobe = adobe;
        this.gafirebase = gafirebase;
        this.generic = generic;
        this.facebook = facebook;
        this.airship = airship;
    }
}
