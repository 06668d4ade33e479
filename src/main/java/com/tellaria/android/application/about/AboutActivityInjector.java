/*
 * Injects AboutActivity by handing the structure and preferences to bindData, so data injection
 * rebuilds the screen's list; injectMembers itself does nothing.
 */
package com.tellaria.android.application.about;

import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;

import dagger.MembersInjector;

public final class AboutActivityInjector implements MembersInjector<AboutActivity> {
  public static void injectActivity(AboutActivity instance,
      AppStructure appStructure, AppPreferences appPreferences) {
    // bindData uses the activity's controller, so the controller has to be injected before this
    // call.
    instance.bindData(appStructure, appPreferences);
  }

  // Members are set through the static inject method.
  @Override
  public void injectMembers(AboutActivity instance) {
  }
}
