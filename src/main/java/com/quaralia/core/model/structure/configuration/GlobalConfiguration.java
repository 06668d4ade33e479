package com.quaralia.core.model.structure.configuration;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.parceler.Parcel;

/**
 * {@link GlobalConfiguration} contains top level global configurations for images, static and offline pages, ads and tracking
 */
@EqualsAndHashCode
@ToString
@Builder
@Parcel
public class GlobalConfiguration {

    /**
     * Image configuration
     */
    public final ImageConfiguration imageConfiguration;
    /**
     * Configuration for static pages
     */
    public final StaticConfiguration staticConfiguration;
    /**
     * Configuration for pages available offline
     */
    public final OfflineConfiguration offlineConfiguration;
    /**
     * Advertisement configuration
     */
    public final AdsConfiguration adsConfiguration;
    /**
     * Tracking configuration
     */
    public final TrackingConfiguration trackingConfiguration;

}
