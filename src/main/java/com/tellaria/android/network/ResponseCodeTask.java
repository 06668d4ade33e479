/*
 * Issues a single GET to a URL on a background thread and hands the HTTP status code to a callback
 * on the main thread, using -1 when the request fails with an IOException.
 */
package com.tellaria.android.network;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ResponseCodeTask extends AsyncTask<String, Void, Integer> {

    private ResponseCodeCallback listener;

    public interface ResponseCodeCallback {
        void onResponseCode(Integer responseCode);
    }

    public ResponseCodeTask(ResponseCodeCallback listener) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        // Only the first argument is used, and execute() needs at least one URL.
        String urlString = strings[0];

        URL url = null;
        int responseCode = -1;

        try {
            url = new URL(urlString);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // Both connect and read time out after 15 seconds; a timeout is an IOException and
            // yields -1.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(15000);

            urlConnection.connect();
            responseCode = urlConnection.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return responseCode;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        // A null listener is allowed, and the code is then dropped.
        if (listener!=null) {
            listener.onResponseCode(integer);
        }
    }
}
