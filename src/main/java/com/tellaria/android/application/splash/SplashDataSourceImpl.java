/*
 * Supplies the splash screen's two loads: an app structure fetch that runs only after the
 * languages fetch completes, and Facebook's callback-based deferred app link lookup wrapped in a
 * Single.
 */
package com.tellaria.android.application.splash;

import android.content.Context;

import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.AppStructureSource;
import com.quaralia.core.network.client.LanguagesSource;
import com.facebook.applinks.AppLinkData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SplashDataSourceImpl implements SplashDataSource {

    private final Single<AppStructure> structureObservable;

    public SplashDataSourceImpl(LanguagesSource languageSource,
                                AppStructureSource structureSource) {

        // ignoreElement drops the languages result, so only its completion lets the structure
        // fetch start; a languages error skips the structure fetch and fails the whole Single.
        structureObservable = languageSource.fetch().ignoreElement().andThen(structureSource.fetchStructure());
    }

    @Override
    public Single<AppStructure> getStructureObservable() {
        return structureObservable;
    }

    @Override
    public Single<AppLinkData> fetchDeferredDeepLink(Context context) {
        // Each subscription starts its own lookup. A null link becomes an error, and if no result
        // arrives within two seconds the Single fails with a timeout, so both cases reach the
        // subscriber's error path.
        return Single.create((SingleOnSubscribe<AppLinkData>) emitter -> {
                    AppLinkData.fetchDeferredAppLinkData(context, link -> {
                        if (link != null) {
                            Timber.d("Facebook: deep link");
                            emitter.onSuccess(link);
                        } else {
                            Timber.d("Facebook: no deep link");
                            emitter.onError(new Throwable("No Facebook deep link here"));
                        } });
                })
                .timeout(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
    }
}
