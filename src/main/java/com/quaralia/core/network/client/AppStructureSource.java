package com.quaralia.core.network.client;

import com.quaralia.core.model.structure.AppStructure;
import com.squareup.moshi.Moshi;

import app.common.core.data.api.StructureApi;
import app.common.core.data.cache.EtagFileCache;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import java.io.File;

public class AppStructureSource {

    private final StructureApi api;
    private final String language;
    private final EtagFileCache fileCache;
    private final CachedSource<AppStructure> cache;

    public AppStructureSource(StructureApi api, String language, File cacheDir, Moshi moshi) {
        this.api = api;
        // Each language gets its own cache folder under cacheDir, named after the language.
        this.fileCache = new EtagFileCache(new File(cacheDir, language));
        this.language = language;
        // This cache key must match the one passed to getEtag below.
        this.cache = new CachedSource<>(fileCache, "structure_253", moshi.adapter(AppStructure.class));
    }

    public Single<AppStructure> fetchStructure() {
        // Combines the language and stored ETag into the structure request; a 304 reply is served
        // from the cached copy by CachedSource.
        return Single
            .zip(
                Single.just(language),
                Single.just(fileCache.getEtag("structure_253")),
                api::getStructure
            )
            .flatMap(Functions.identity())
            .compose(cache);
    }

    /**
     * Returns null when nothing usable is cached.
     */
    public AppStructure getCachedStructure() {
        try {
            return cache.readCache();
        } catch(CacheException e) {
            return null;
        }
    }
}
