/*
 * Pairs a wording key with its text; both fields are final and set by the constructor.
 */
package com.quaralia.core.model.wording;

import com.quaralia.core.model.structure.wording.WordingKey;

import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
public class WordingEntity {

    public final WordingKey key;

    public final String value;
}
