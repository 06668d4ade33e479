/*
 * Loads pages, live streams and image bytes from PagesApi, building each path as "languages/" plus
 * the language plus the given path. Each fetched page is saved into PageCache under its path, and
 * loadCachedPage reads those entries back.
 */
package com.quaralia.core.network.client;

import com.quaralia.core.model.LiveStream;
import com.quaralia.core.model.page.Page;

import app.common.core.data.api.PagesApi;
import app.common.core.data.cache.PageCache;
import app.common.core.util.UrlHelper;

import io.reactivex.Maybe;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

public class OnlinePageClient implements PageService {

    private final PagesApi api;
    private final String language;
    private final PageCache cache;

    public OnlinePageClient(PagesApi api, String language, PageCache cache, UrlHelper urlHelper) {
        this.api = api;
        this.language = language;
        this.cache = cache;
    }

    @Override
    public Single<Page> fetchPage(String path) {
        // No separator is added: language "en" and path "/pages/home" request
        // "languages/en/pages/home", so paths must start with a slash.
        return api
            .getPage(("languages/").concat(language).concat(path))
            .doOnSuccess(page -> {
                cache.save(path, page);
            })
            .doOnError(Timber::e)
        ;
    }

    public Single<byte[]> fetchImage(String url){
        return api
            .getImage(url)
                .map(ResponseBody::bytes)
                .onErrorResumeNext(throwable -> {
                    // HTTP error responses become NetworkException, which OfflinePageClient logs
                    // without counting as a download failure; other errors pass through unchanged.
                    if (throwable instanceof HttpException && !((HttpException) throwable).response().isSuccessful()) {
                        return Single.error(new NetworkException(throwable.getMessage() + " - image url: " + url));
                    } else {
                        return Single.error(throwable);
                    }
                })
                .doOnError(Timber::e)
        ;
    }

    public Maybe<Page> loadCachedPage(String path) {
        return Maybe.create(emitter -> {
            try {
                // A CacheException counts as a miss and completes empty; any other failure is an
                // error.
                emitter.onSuccess(cache.load(path));
            }
            catch(CacheException e) {
                emitter.onComplete();
            }
            catch(Throwable e) {
                emitter.onError(e);
            }
        });
    }

    public Single<Page> fetchPageInLanguage(String path, String language) {
        return api
            .getPage(("languages/").concat(language).concat(path))
            .doOnSuccess(page -> {
                // The cache key omits the language, so this overwrites the entry fetchPage stores
                // for the same path.
                cache.save(path, page);
            })
            .doOnError(Timber::e)
            ;
    }

    @Override
    public Single<LiveStream> fetchLiveStream(String path) {
        // Live streams skip the page cache.
        return api.getLiveStream(("languages/").concat(language).concat(path));
    }
}
