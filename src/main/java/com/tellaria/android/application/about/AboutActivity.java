/*
 * Shows the About screen through an Epoxy controller fed with the app structure and preferences,
 * and reports fixed tracking data for it.
 */
package com.tellaria.android.application.about;

import com.tellaria.android.application.EpoxyActivity;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.structure.AppStructure;

import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends EpoxyActivity<AboutPresenter, Typed2EpoxyController<AppStructure, AppPreferences>> {
  void bindData(AppStructure appStructure, AppPreferences appPreferences) {
    // setData on the typed controller triggers buildModels with both values, so this rebuilds the
    // whole list.
    controller.setData(appStructure, appPreferences);
  }

  @Override
  public Map<String, String> getTrackingParams() {
    // A new map is built on every call; all values are constants, so the screen reports the same
    // parameters each time.
    Map<String, String> params = new HashMap<>();
    params.put("ern.screen.pagetype", "page");
    params.put("ern.screen.contenttype", "txt");
    params.put("ern.screen.vertical", "na");
    params.put("ern.screen.theme", "services");
    params.put("ern.screen.program", "about");
    return params;
  }

  @Override
  public String getScreenName() {
    return  "about";
  }
}
