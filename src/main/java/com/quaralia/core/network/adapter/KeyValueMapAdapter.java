package com.quaralia.core.network.adapter;

import com.quaralia.core.model.wording.KeyValueEntity;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import i.b.t;

import java.util.List;
import java.util.Map;

public class KeyValueMapAdapter {
    /**
     * Builds the map from the JSON list, using each entry's key and value.
     */
    @KeyValueMap
    @FromJson Map<String, String> fromJson(List<KeyValueEntity> keyValueStrings) {
        return t
            .a(keyValueStrings)
            .a(item -> item.key, item -> item.value)
            .d()
        ;
    }

    /**
     * Writes the map back as a list of KeyValueEntity entries.
     */
    @ToJson
    List<KeyValueEntity> toJson(@KeyValueMap Map<String, String> keyValueStrings) {
        return t
            .a(keyValueStrings.entrySet())
            .f(entry -> new KeyValueEntity(entry.getKey(), entry.getValue()))
            .k()
            .d()
            ;
    }
}
