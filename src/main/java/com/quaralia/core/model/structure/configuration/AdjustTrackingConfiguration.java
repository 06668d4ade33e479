/*
 * Holds AdjustTrackingConfiguration settings: an enabled flag and a list of per-event entries,
 * with a lookup of one entry by its name. Lombok supplies the constructor, builder, equals,
 * hashCode and toString.
 */
package com.quaralia.core.model.structure.configuration;

import io.reactivex.Observable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Builder
public class AdjustTrackingConfiguration {
    public final boolean enabled;

    public final List<AdjustTrackingEventsConfiguration> events;

    // Looks up the events configuration whose name matches the given one.
    public AdjustTrackingEventsConfiguration getEventsConfiguration(String eventName) {
        // Walks events in list order and returns the first entry whose name equals eventName; when
        // none matches, blockingFirst returns its null default.
        return Observable.fromIterable(events)
                .filter(value -> value.name.equals(eventName))
                .blockingFirst(null);
    }
}
