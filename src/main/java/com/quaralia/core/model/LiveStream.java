package com.quaralia.core.model;

import lombok.AllArgsConstructor;
import lombok.ToString;

/**
 * The live stream of a channel: its primary stream URL.
 */
@AllArgsConstructor
@ToString
public class LiveStream {

    public final String primary;
}
