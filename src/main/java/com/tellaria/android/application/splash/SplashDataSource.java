package com.tellaria.android.application.splash;

import android.content.Context;

import com.quaralia.core.model.structure.AppStructure;
import com.facebook.applinks.a;

import i.b.y;

/**
 * Startup data: the app structure, then an optional deferred deep link.
 */
public interface SplashDataSource {
    y<AppStructure> getStructureObservable();

    y<a> fetchDeferredDeepLink(Context context);
}
