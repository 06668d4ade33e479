package app.common.core.data.cache;

import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.CacheException;
import com.quaralia.core.network.client.OnlinePageClient;
import com.squareup.moshi.JsonAdapter;

import app.common.core.util.UrlHelper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

/**
 * The pages and images downloaded for offline reading, kept in the "offline" folder under dir, so
 * clearing them leaves the online page cache of the same folder alone. Images are stored under
 * their URL.
 */
public class OfflineStorage {

    private final PageCache cache;

    public OfflineStorage(File dir, OnlinePageClient onlineClient, AppStructure structure, JsonAdapter<Page> adapter, UrlHelper urlHelper) {
        this.cache = new PageCache(new File(dir, "offline"), adapter);
    }

    public PageCache getCache() {
        return cache;
    }

    public Page getPage(String path) throws CacheException {
        return cache.load(path);
    }

    public Single<Page> savePage(String path, Page page) {
        return Single.fromCallable(() -> {
            cache.save(path, page);
            return page;
        });
    }

    public Completable saveImage(String url, byte[] bytes) {
        return Completable.fromAction(() -> cache.write(url, bytes));
    }

    public boolean contains(String path) {
        return cache.file(path).isFile();
    }

    public Completable clear() {
        return Completable.fromAction(cache::clear);
    }
}
