/*
 * Pairs a TypedUrl with an optional list of sibling URLs, set later, for paged navigation.
 */
package com.tellaria.android.application;

import com.quaralia.core.model.TypedUrl;

import java.util.ArrayList;

public class UrlHolder {
    TypedUrl url;
    ArrayList<TypedUrl> urls;

    UrlHolder(TypedUrl url) {
        this.url = url;
        // urls stays null until setUrls is called, so callers of getUrls must handle null.
        this.urls = null;
    }

    public static UrlHolder fromUrl(TypedUrl url) {
        return new UrlHolder(url);
    }

    public TypedUrl getUrl() {
        return url;
    }

    public void setUrls(ArrayList<TypedUrl> urls) {
        this.urls = urls;
    }

    public ArrayList<TypedUrl> getUrls() {
        return urls;
    }
}
