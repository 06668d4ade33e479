/*
 * Screen that opens the app store as soon as it is created and closes itself when it comes to the
 * foreground. It reports analytics under the screen name "rate" with a fixed set of tracking
 * params.
 */
package com.tellaria.android.application.rate;

import android.os.Bundle;

import com.tellaria.android.application.EpoxyActivity;
import com.tellaria.android.application.Navigator;
import com.airbnb.epoxy.TypedEpoxyController;
import com.quaralia.core.model.structure.AppStructure;

import java.util.HashMap;
import java.util.Map;

public class RateActivity extends EpoxyActivity<RateView, TypedEpoxyController<AppStructure>> {

    @Override
    public String getScreenName() {
        return "rate";
    }

    @Override
    public Map<String, String> getTrackingParams() {
        Map<String, String> trackingParams = new HashMap<>();
        trackingParams.put("ern.screen.pagetype", "page");
        trackingParams.put("ern.screen.contenttype", "txt");
        trackingParams.put("ern.screen.vertical", "na");
        trackingParams.put("ern.screen.theme", "services");
        trackingParams.put("ern.screen.program", "rate");
        return trackingParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The store is opened before the base class runs its own onCreate work.
        Navigator.openStore(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // finish() is called on every resume, so the screen closes the first time it reaches the
        // foreground.
        finish();
        super.onResume();
    }
}
