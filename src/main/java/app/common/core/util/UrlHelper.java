package app.common.core.util;

import android.content.Context;

import okhttp3.HttpUrl;

/**
 * Builds the URL an image is loaded from. The data-saving flag is given once, when the helper is
 * built: with it on, the light variant is asked for (mode=light, as DataSavingInterceptor does for
 * API calls), also for loads that do not go through the API client.
 */
public class UrlHelper {

    private final boolean dataSaving;

    public UrlHelper(Context context, boolean dataSaving) {
        this.dataSaving = dataSaving;
    }

    public String buildImageUrl(String url) {
        HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
        if (!dataSaving || httpUrl == null) {
            return url;
        }
        return httpUrl.newBuilder().setQueryParameter("mode", "light").build().toString();
    }
}
