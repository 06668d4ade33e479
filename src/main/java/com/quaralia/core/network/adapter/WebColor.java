/*
 * Qualifier for int colors carried in JSON as web color strings.
 */
package com.quaralia.core.network.adapter;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface WebColor {
}
