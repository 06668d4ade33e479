/*
 * Registers this package's JSON adapters on a Moshi builder, where they are consulted before
 * Moshi's built-in adapters, in the order added.
 */
package com.quaralia.core.network.adapter;

import com.squareup.moshi.Moshi;

public class CoreAdapters {
    public static void addTo(Moshi.Builder moshi) {
        moshi
            .add(new IntBooleanAdapter())
            .add(new WebColorAdapter())
            .add(new WordingAdapter())
            .add(new KeyValueMapAdapter())
            .add(TypedContentAdapter.FACTORY)
            .add(DefaultEnumAdapter.FACTORY)
        ;
    }
}
