/*
 * Fetches the app languages with the ETag saved from the last response, caching the result through
 * CachedSource under the key "structure" directly in cacheDir.
 */
package com.quaralia.core.network.client;

import com.quaralia.core.model.AppLanguages;
import com.squareup.moshi.Moshi;

import app.common.core.data.api.LanguagesApi;
import app.common.core.data.cache.EtagFileCache;

import io.reactivex.Single;

import java.io.File;

public class LanguagesSource {

    private final LanguagesApi api;
    private final EtagFileCache storage;
    private final CachedSource<AppLanguages> cache;

    public LanguagesSource(LanguagesApi api, File cacheDir, Moshi moshi) {
        this.api = api;
        this.storage = new EtagFileCache(cacheDir);
        this.cache = new CachedSource<>(storage, "structure", moshi.adapter(AppLanguages.class));
    }

    /**
     * Returns null when nothing usable is cached.
     */
    public AppLanguages loadCached() {
        try {
            return cache.readCache();
        } catch (CacheException e) {
            return null;
        }
    }

    public Single<AppLanguages> fetch() {
        // The ETag is read when fetch() is called, not when the Single is subscribed, so
        // subscribing to the same Single again sends the same tag.
        return Single
            .just(storage.getEtag("structure"))
            .flatMap(api::getLanguages)
            .compose(cache)
        ;
    }
}
