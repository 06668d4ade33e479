/*
 * Declares the two asynchronous loads a splash screen needs: the app structure and a deferred deep
 * link.
 */
package com.tellaria.android.application.splash;

import android.content.Context;

import com.quaralia.core.model.structure.AppStructure;
import com.facebook.applinks.AppLinkData;

import io.reactivex.Single;

public interface SplashDataSource {
    Single<AppStructure> getStructureObservable();

    Single<AppLinkData> fetchDeferredDeepLink(Context context);
}
