package com.quaralia.core.model.structure.configuration;

import i.b.t;

import java.util.List;

import lombok.AllArgsConstructor;
import com.quaralia.core.model.structure.configuration.Builder;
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
        // Each event's name must be non-null because it is the receiver of equals; a null
        // eventName matches nothing.
        return t.a(events)
                .b(value -> value.name.equals(eventName))
                .a();
    }
}
