// Stand-in for the Outbrain SDK's entry point, com.outbrain.OBSDK.Outbrain: register, then fetch
// recommendations for a request with an HTTP GET of the request's url, which answers a JSON list of
// {"content", "source", "url", "thumbnail", "paid", "disclosureIcon", "disclosureClick"} objects.
package com.outbrain.OBSDK;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.outbrain.OBSDK.Viewability.OBTextView;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Outbrain {
    private static String partnerKey;
    private static boolean testMode;
    private static boolean testRtb;
    /** Opened when the header of a widget is clicked. */
    public static String aboutUrl = "https://www.outbrain.com/what-is/";

    public static void register(Context context, String key) throws OutbrainException {
        if (key == null || key.isEmpty()) throw new OutbrainException("No partner key");
        partnerKey = key;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static void testRTB(boolean enabled) {
        testRtb = enabled;
    }

    /** Whether register has run. */
    public static boolean isRegistered() {
        return partnerKey != null;
    }

    public static String getOutbrainAboutURL() {
        return aboutUrl;
    }

    public static void registerOBTextView(OBTextView textView, OBRequest request) {
        textView.request = request;
    }

    public static String getUrl(OBRecommendation recommendation) {
        return recommendation.url;
    }

    /** Fetches off the main thread and answers the listener on it. */
    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                OBRecommendationsResponse response = new OBRecommendationsResponse(new JSONArray(get(request.url)));
                main.post(() -> listener.onOutbrainRecommendationsSuccess(response));
            } catch (Exception e) {
                main.post(() -> listener.onOutbrainRecommendationsFailure(e));
            }
        }).start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
