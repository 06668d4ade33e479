/*
 * Converts a JSON list of WordingEntity items into a map from WordingKey to text, and back; having
 * no qualifier, it applies to every Map<WordingKey, String> Moshi handles.
 */
package com.quaralia.core.network.adapter;

import com.quaralia.core.model.structure.wording.WordingKey;
import com.quaralia.core.model.wording.WordingEntity;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class WordingAdapter {

    @FromJson
    Map<WordingKey, String> fromJson(List<WordingEntity> wordingJson) {
        // A repeated key keeps the later entry's value, and an empty list gives an empty map.
        return Observable
            .fromIterable(wordingJson)
            .toMap(item -> item.key, item -> item.value)
            .blockingGet()
        ;
    }

    @ToJson
    List<WordingEntity> toJson(Map<WordingKey, String> map) {
        return Observable
            .fromIterable(map.entrySet())
            .map(entry -> new WordingEntity(entry.getKey(), entry.getValue()))
            .toList()
            .blockingGet()
        ;
    }
}
