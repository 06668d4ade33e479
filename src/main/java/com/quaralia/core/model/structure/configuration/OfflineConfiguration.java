/*
 * Immutable holder for the offline page list. Its parcel wrapper keeps a null list distinct from
 * an empty one.
 */
package com.quaralia.core.model.structure.configuration;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.parceler.Parcel;

@EqualsAndHashCode
@ToString
@Builder
@Parcel
public class OfflineConfiguration {

    /**
     * Pages available offline
     */
    public final List<OfflinePage> pages;

}
