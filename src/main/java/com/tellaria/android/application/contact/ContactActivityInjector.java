/*
 * Delivers the app structure and preferences to ContactActivity by calling its bindData instead of
 * assigning fields.
 */
package com.tellaria.android.application.contact;

import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.structure.AppStructure;

import dagger.MembersInjector;

public final class ContactActivityInjector implements MembersInjector<ContactActivity> {
  /**
   * Each call rebuilds the activity's rows with the given structure and preferences.
   */
  public static void inject(ContactActivity target, AppStructure appStructure, AppPreferences userPreferences) {
    target.bindData(appStructure, userPreferences);
  }

  // Members are set through the static inject method.
  @Override
  public void injectMembers(ContactActivity instance) {
  }
}
