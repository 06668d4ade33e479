/*
 * Contact screen activity that names itself for tracking, supplies a fixed set of tracking
 * parameters and passes the app structure and preferences to its Epoxy controller, which then
 * builds the contact rows.
 */
package com.tellaria.android.application.contact;

import com.tellaria.android.application.EpoxyActivity;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.structure.AppStructure;

import java.util.HashMap;
import java.util.Map;

public class ContactActivity extends EpoxyActivity<ContactComponent, Typed2EpoxyController<AppStructure, AppPreferences>> {

    @Override
    public String getScreenName() {
        return "contact";
    }
    @Override
    public Map<String, String> getTrackingParams() {
        // A new map is built on every call, so a caller can change it without affecting later
        // calls.
        Map<String, String> params = new HashMap<>();
        params.put("ern.screen.pagetype", "page");
        params.put("ern.screen.contenttype", "txt");
        params.put("ern.screen.vertical", "na");
        params.put("ern.screen.theme", "services");
        params.put("ern.screen.program", "contact");
        return params;
    }

    /**
     * Package-private so the injector in this package can call it; setData hands both values to
     * the controller, which rebuilds its models from them.
     */
    void bindData(AppStructure appStructure, AppPreferences preferences) {
        controller.setData(appStructure, preferences);
    }

}
