// Stand-in for the Outbrain SDK's recommendations response (shrunk com.outbrain.OBSDK.a.i_2).
package com.outbrain.OBSDK.a;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    private final List<g_2> recommendations = new ArrayList<>();

    public i_2(JSONArray items) throws JSONException {
        for (int i = 0; i < items.length(); i++) recommendations.add(new g_2(items.getJSONObject(i)));
    }

    public List<g_2> a() {
        return recommendations;
    }

    public g_2 a(int index) {
        return recommendations.get(index);
    }
}
