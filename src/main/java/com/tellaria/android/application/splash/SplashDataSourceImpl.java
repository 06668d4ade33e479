package com.tellaria.android.application.splash;

import android.content.Context;

import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.AppStructureSource;
import com.quaralia.core.network.client.LanguagesSource;
import com.facebook.applinks.a;

import i.b.b0;
import i.b.y;

import java.util.concurrent.TimeUnit;

public class SplashDataSourceImpl implements SplashDataSource {

    private final y<AppStructure> structureObservable;

    public SplashDataSourceImpl(LanguagesSource languageSource,
                                AppStructureSource structureSource) {

        // Built once in the constructor. Every call, including retries from the error dialog,
        // returns this same instance.
        structureObservable = languageSource.fetch().e().a(structureSource.fetchStructure());
    }

    @Override
    public y<AppStructure> getStructureObservable() {
        return structureObservable;
    }

    @Override
    public y<a> fetchDeferredDeepLink(Context context) {
        // A null link is reported as an error, so callers handle "no deferred link" the same way
        // as a failed lookup.
        return y.a((b0<a>) emitter -> {
                    a.a(context, link -> {
                        if (link != null) {
                            m.a.a.a("Facebook: deep link");
                            emitter.onSuccess(link);
                        } else {
                            m.a.a.a("Facebook: no deep link");
                            emitter.b(new Throwable("No Facebook deep link here"));
                        } });
                })
                .a(a.class)
                .a(2L, TimeUnit.SECONDS, i.b.e0.b.a.a());
    }
}
