/*
 * Timber tree that forwards warnings, errors and asserts to Firebase Crashlytics, as an exception
 * record when a throwable is attached and as a tagged log line otherwise.
 */
package com.tellaria.android;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(final int priority, final String tag, final String message, final Throwable throwable) {
        // Lower priorities are dropped here.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return;
        }

        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } else {
            FirebaseCrashlytics.getInstance().log(tag + ": " + message);
        }
    }
}
