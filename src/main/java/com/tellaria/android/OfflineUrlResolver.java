package com.tellaria.android;

import android.net.Uri;

import app.common.core.data.cache.PageCache;
import app.common.core.util.UrlHelper;

import com.tellaria.android.preferences.AppPreferences;

import java.io.File;

/**
 * Gives the address an image is loaded from: the copy downloaded for offline reading while offline
 * mode is on and the image is stored, else its online URL.
 */
public class OfflineUrlResolver {

    private final PageCache cache;
    private final AppPreferences preferences;
    private final UrlHelper urlHelper;

    public OfflineUrlResolver(PageCache cache, AppPreferences preferences, UrlHelper urlHelper) {
        this.cache = cache;
        this.preferences = preferences;
        this.urlHelper = urlHelper;
    }

    public String resolve(String url) {
        String imageUrl = urlHelper.buildImageUrl(url);
        File stored = cache.file(imageUrl);
        if (preferences.isOfflineModeEnabled() && stored.isFile()) {
            return Uri.fromFile(stored).toString();
        }
        return imageUrl;
    }
}
