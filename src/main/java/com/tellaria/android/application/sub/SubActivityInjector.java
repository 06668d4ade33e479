/*
 * Sets the sub activity's package-private Moshi field, used to parse page links given as JSON
 * strings, through a static method.
 */
package com.tellaria.android.application.sub;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

public final class SubActivityInjector implements MembersInjector<SubActivity> {

    public static void injectMoshi(SubActivity subActivity, Moshi moshi) {
        subActivity.moshi = moshi;
    }

    @Override
    public void injectMembers(SubActivity instance) {
        // Members are set through the static inject methods.
    }
}
