/*
 * Page header themes with Moshi JSON names; DEFAULT has no JSON name and carries the DefaultEnum
 * marker.
 */
package com.quaralia.core.model;

import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

public enum PageHeaderTheme {
        @Json(name = "light") LIGHT,
        @Json(name = "dark") DARK,
        @Json(name = "grey") GREY,
        @Json(name = "white") WHITE,
        @DefaultEnum DEFAULT,
}
