package com.quaralia.core.network.client;

import com.quaralia.core.model.LiveStream;
import com.quaralia.core.model.page.Page;

import app.common.core.data.api.PagesApi;
import app.common.core.data.cache.PageCache;
import app.common.core.util.UrlHelper;

import i.b.h0.f_2;
import i.b.n;
import i.b.q;
import i.b.y;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class OnlinePageClient implements PageService {

    private final PagesApi api;
    private final String language;
    private final PageCache cache;

    public OnlinePageClient(PagesApi api, String language, PageCache cache, UrlHelper config) {
        this.api = api;
        this.language = language;
        this.cache = cache;
    }

    @Override
    public y<Page> fetchPage(String path) {
        // The path is appended directly, so it must start with "/", e.g. "languages/" + "en" +
        // "/pages/home" gives "languages/en/pages/home".
        return api
            .getPage(("languages/").concat(language).concat(path))
            .a((f_2<Page>) page -> {
                // Cached under the bare path, without the language prefix.
                cache.save(path, page);
            })
            .b((f_2<Throwable>) m.a.a::a)
        ;
    }

    public y<byte[]> fetchImage(String url){
        return api
            .getImage(url)
                .c(ResponseBody::bytes)
                .d(throwable -> {
                    // Only non-2xx HTTP failures become NetworkException, which the offline
                    // download treats as non-fatal; other errors pass through unchanged.
                    if (throwable instanceof HttpException && !((HttpException) throwable).response().isSuccessful()) {
                        return y.a(new NetworkException(throwable.getMessage() + " - image url: " + url));
                    } else {
                        return y.a(throwable);
                    }
                })
                .b((f_2<Throwable>) m.a.a::a)
        ;
    }

    /**
     * Completes empty on a cache miss (CacheException) and reports only other failures as errors.
     */
    public n<Page> loadCachedPage(String path) {
        return n.a((q<Page>) emitter -> {
            try {
                emitter.onSuccess(cache.load(path));
            }
            catch(CacheException e) {
                emitter.onComplete();
            }
            catch(Throwable e) {
                emitter.a(e);
            }
        });
    }

    public y<Page> fetchPageInLanguage(String path, String language) {
        return api
            .getPage(("languages/").concat(language).concat(path))
            .a((f_2<Page>) page -> {
                // Uses the same cache key as fetchPage, so a page fetched in another language
                // replaces the one cached for that path.
                cache.save(path, page);
            })
            .b((f_2<Throwable>) m.a.a::a)
            ;
    }

    @Override
    public y<LiveStream> fetchLiveStream(String path) {
        // Live streams are never cached.
        return api.getLiveStream(("languages/").concat(language).concat(path));
    }
}
