package com.quaralia.core.network.adapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

// Web colors carry no alpha channel: it is set to opaque when reading and stripped when writing.
public class WebColorAdapter {
    @WebColor @FromJson int fromJson(String webColor) {
        int alpha = 255;
        // The leading "#" is dropped, e.g. "#FF0000" gives 0xFF0000; adding 255 << 24 makes it
        // 0xFFFF0000.
        int hexColor = Integer.valueOf(webColor.substring(1), 16);
        return hexColor + (alpha << 24);
    }

    @ToJson String toJson(@WebColor int webColor) {
        int alpha = 255;
        return "#" + String.format("%06x", webColor - (alpha << 24));
    }
}
