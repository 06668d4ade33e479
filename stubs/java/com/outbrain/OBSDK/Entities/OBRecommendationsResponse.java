// Stand-in for the Outbrain SDK's com.outbrain.OBSDK.Entities.OBRecommendationsResponse.
package com.outbrain.OBSDK.Entities;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class OBRecommendationsResponse {
    private final List<OBRecommendation> recommendations = new ArrayList<>();

    public OBRecommendationsResponse(JSONArray items) throws JSONException {
        for (int i = 0; i < items.length(); i++) recommendations.add(new OBRecommendation(items.getJSONObject(i)));
    }

    public List<OBRecommendation> getAll() {
        return recommendations;
    }

    public OBRecommendation get(int index) {
        return recommendations.get(index);
    }
}
