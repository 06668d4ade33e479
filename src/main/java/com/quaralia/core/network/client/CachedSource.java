/*
 * Wraps an HTTP call so that its body is kept in a file cache under one key and served from there
 * when the server reports no change or the call fails. It is applied with compose to a Single of a
 * Retrofit Response. Bodies from 200 replies are serialised with the JSON adapter and stored with
 * the response ETag, while 304 replies and failures read the stored JSON back. An error reaches
 * the caller only when both the network and the cache fail.
 */
package com.quaralia.core.network.client;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import app.common.core.data.cache.EtagFileCache;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.exceptions.CompositeException;

import java.io.IOException;

import retrofit2.Response;

class CachedSource<U> implements SingleTransformer<Response<U>, U> {

    private final EtagFileCache storage;
    private final String key;
    private final JsonAdapter<U> adapter;

    public CachedSource(EtagFileCache storage, String key, JsonAdapter<U> adapter) {
        this.storage = storage;
        this.key = key;
        this.adapter = adapter;
    }

    @Override
    public SingleSource<U> apply(Single<Response<U>> upstream) {
        // Errors raised inside handleResponse also reach fallbackToCache, so a 304 with no usable
        // cache reads the cache a second time before failing.
        return upstream
            .flatMap(this::handleResponse)
            .onErrorResumeNext(this::fallbackToCache);
    }

    private Single<U> handleResponse(Response<U> response) {
        String etag = response.headers().get("ETag");
        U data = response.body();
        if (response.code() == 200) {
            if (data == null) {
                return Single.error(new IOException("API responded OK with empty body !"));
            } else {
                writeCache(key, etag, data);
                return Single.just(data);
            }
        } else if (response.code() == 304) {
            // Not modified: serve the cached copy
            try {
                return Single.just(readCache());
            } catch (CacheException e) {
                return Single.error(e);
            }
        } else {
            // Any other status, for example 500, becomes an error that the fallback answers with
            // the cached copy if there is one.
            return Single.error(new IOException(response.message()));
        }
    }

    private Single<U> fallbackToCache(Throwable error) {
        try {
            return Single.just(readCache());
        } catch (CacheException e) {
            // Keeps both the cache failure and the original error, so the caller can see why each
            // source failed.
            return Single.error(new CompositeException(e, error));
        }
    }

    private void writeCache(String key, String etag, U data) {
        String json = adapter.toJson(data);
        storage.write(key, etag, json);
    }

    /**
     * Package-private so the owning sources can read the cache without a network call; a missing,
     * null or unparsable entry is always reported as CacheException.
     */
    U readCache() throws CacheException {
        String cache = storage.read(key);
        if (cache == null) {
            throw new CacheException("Empty cache for " + key);
        }
        try {
            U parsed = adapter.fromJson(cache);
            if (parsed == null) {
                throw new CacheException("Null cache for " + key);
            }
            return parsed;
        } catch (IOException | JsonDataException e) {
            // An unparsable entry is deleted so later reads report an empty cache instead of
            // failing to parse again. An entry that no longer fits the model counts as unparsable.
            storage.remove(key);
            throw new CacheException("Failed to parse cache for " + key, e);
        }
    }
}
