/*
 * Hands the splash activity its application, preferences, tracker and analytics dependencies by
 * assigning its package-private fields directly, with one static method per field.
 */
package com.tellaria.android.application.splash;

import com.tellaria.android.TellaRiaApplication;
import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.preferences.AppPreferences;

import g.c.a.c.c.Tracker;

import dagger.MembersInjector;

public final class SplashScreenActivityInjector implements MembersInjector<SplashScreenActivity> {

    /**
     * application, sessionHelper and tracker are read without null checks on resume and after the
     * structure loads, so these setters must run before onResume.
     */
    public static void injectApplication(SplashScreenActivity splashScreenActivity, TellaRiaApplication application) {
        splashScreenActivity.application = application;
    }

    public static void injectSessionHelper(SplashScreenActivity splashScreenActivity, AppPreferences sessionHelper) {
        splashScreenActivity.sessionHelper = sessionHelper;
    }

    public static void injectTracker(SplashScreenActivity splashScreenActivity, Tracker tracker) {
        splashScreenActivity.tracker = tracker;
    }

    public static void injectAnalyticsTracker(SplashScreenActivity splashScreenActivity, AnalyticsTracker analyticsTracker) {
        splashScreenActivity.analyticsTracker = analyticsTracker;
    }

    // Members are set through the static inject methods.
    @Override
    public void injectMembers(SplashScreenActivity instance) {
    }

}
