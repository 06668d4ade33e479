/*
 * Qualifier for string maps that the JSON carries as key-value entity lists.
 */
package com.quaralia.core.network.adapter;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyValueMap {
}
