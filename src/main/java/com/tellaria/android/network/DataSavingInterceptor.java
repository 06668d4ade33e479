/*
 * Appends the query parameter mode=light to every outgoing request while data saving is on, and
 * passes requests through unchanged otherwise.
 */
package com.tellaria.android.network;

import java.io.IOException;

import com.tellaria.android.preferences.AppPreferences;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DataSavingInterceptor implements Interceptor {
    private final AppPreferences preferences;

    public DataSavingInterceptor(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;

        // The preference is read on each request, so toggling data saving affects the very next
        // call without rebuilding the client.
        if (preferences.isDataSavingEnabled()) {
            HttpUrl url = chain.request().url().newBuilder().
                    addQueryParameter("mode", "light").build();

            request = chain.request().newBuilder().url(url).build();
        } else {
            request = chain.request();
        }

        return chain.proceed(request);
    }
}
