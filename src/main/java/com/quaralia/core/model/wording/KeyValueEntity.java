package com.quaralia.core.model.wording;

import lombok.AllArgsConstructor;
import lombok.ToString;

/**
 * An immutable key and value pair of strings, as a JSON key/value list holds them.
 */
@AllArgsConstructor
@ToString
public class KeyValueEntity {

    public final String key;

    public final String value;
}
