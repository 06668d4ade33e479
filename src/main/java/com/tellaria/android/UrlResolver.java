package com.tellaria.android;

import app.common.core.util.UrlHelper;

/**
 * Gives the URL a widget card's image is loaded from.
 */
public class UrlResolver {

    private final UrlHelper urlHelper;

    public UrlResolver(UrlHelper urlHelper) {
        this.urlHelper = urlHelper;
    }

    public String translate(String url) {
        return urlHelper.buildImageUrl(url);
    }
}
