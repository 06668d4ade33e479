/*
 * Sets HomeActivity's four injected dependencies by assigning its package-private fields directly,
 * using one static method per field. injectMembers assigns nothing, so only the static methods
 * fill the fields, and HomeActivity.onCreate reads all four.
 */
package com.tellaria.android.application.home;

import com.tellaria.android.OfflineSwitchController;
import com.tellaria.android.preferences.AppPreferences;
import com.tellaria.android.widget.SideNavigationController;
import com.quaralia.core.model.structure.AppStructure;

import dagger.MembersInjector;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
    public static void injectOfflineSwitchController(final HomeActivity instance, final OfflineSwitchController offlineSwitchController) {
        instance.offlineSwitchController = offlineSwitchController;
    }

    public static void injectSideNavigationController(final HomeActivity instance, final SideNavigationController sideNavigationController) {
        instance.sideNavigationController = sideNavigationController;
    }

    /**
     * The structure's menus feed both navigation menus, and its wordings gate the discover prompts
     * in onResume.
     */
    public static void injectAppStructure(final HomeActivity instance, final AppStructure appStructure) {
        instance.appStructure = appStructure;
    }

    public static void injectAppSettings(final HomeActivity instance, final AppPreferences appSettings) {
        instance.appSettings = appSettings;
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // Members are set through the static inject methods.
    }
}
