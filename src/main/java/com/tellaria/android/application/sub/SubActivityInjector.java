package com.tellaria.android.application.sub;

import com.squareup.moshi.s;

public final class SubActivityInjector implements h.b<SubActivity> {

    /**
     * toTypedUrl needs moshi to parse JSON string extras.
     */
    public static void injectMoshi(SubActivity subActivity, s moshi) {
        subActivity.moshi = moshi;
    }
}
