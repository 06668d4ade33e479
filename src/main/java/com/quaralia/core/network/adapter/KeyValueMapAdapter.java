/*
 * Converts between a JSON list of KeyValueEntity items and a String map for @KeyValueMap fields;
 * reading collects entries into a map, writing turns each entry back into an entity.
 */
package com.quaralia.core.network.adapter;

import com.quaralia.core.model.wording.KeyValueEntity;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class KeyValueMapAdapter {
    @KeyValueMap
    @FromJson Map<String, String> fromJson(List<KeyValueEntity> keyValueStrings) {
        // A repeated key keeps its last value, so entries (a, 1) then (a, 2) read as {a=2}; an
        // empty list gives an empty map.
        return Observable
            .fromIterable(keyValueStrings)
            .toMap(item -> item.key, item -> item.value)
            .blockingGet()
        ;
    }

    @ToJson
    List<KeyValueEntity> toJson(@KeyValueMap Map<String, String> keyValueStrings) {
        return Observable
            .fromIterable(keyValueStrings.entrySet())
            .map(entry -> new KeyValueEntity(entry.getKey(), entry.getValue()))
            .toList()
            .blockingGet()
            ;
    }
}
