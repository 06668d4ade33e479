/*
 * Runs the content clients against a local ContentServer serving stubs/content. Each test starts
 * the server on a free port and builds Retrofit through the injector's factory methods, and
 * tearDown stops it. Clients share the "en" cache directory, so what one writes another reads.
 * Several tests stop the server partway through, to show what the clients return from their cache
 * or storage when the network fails.
 */
package com.quaralia.core.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.structure.AppStructure;
import com.squareup.moshi.Moshi;
import com.tellaria.android.network.ConverterFactoryFactory;
import com.tellaria.android.network.DataSavingInterceptor;
import com.tellaria.android.network.EndpointConfigFactory;
import com.tellaria.android.network.MoshiFactory;
import com.tellaria.android.network.OkHttpBuilderFactory;
import com.tellaria.android.network.RetrofitBuilderFactory;
import com.tellaria.android.network.RetrofitFactory;
import com.tellaria.android.preferences.AppPreferences;

import app.common.core.data.api.LanguagesApi;
import app.common.core.data.api.PagesApi;
import app.common.core.data.api.StructureApi;
import app.common.core.data.cache.EtagFileCache;
import app.common.core.data.cache.OfflineStorage;
import app.common.core.data.cache.PageCache;
import app.common.core.util.UrlHelper;

import io.reactivex.exceptions.CompositeException;

import java.io.File;
import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

import stubs.content.ContentServer;

/**
 * The content clients against the content stand-in on loopback, through the Retrofit/OkHttp/Moshi
 * stack that NetworkModule builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentClientsTest {

    private final ContentServer server = new ContentServer(new File("stubs/content"));
    private Application app;
    private File cacheDir;
    private Moshi moshi;
    private Retrofit retrofit;
    private String base;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cacheDir = app.getCacheDir();
        // Port 0 lets the server pick a free port. The base URL it returns is set as
        // content.api.url before the Retrofit stack below is built.
        System.setProperty("content.api.url", base = server.start(0));
        moshi = MoshiFactory.provideMoshi();
        // Builds Retrofit from the same static factory methods the injector uses, called here
        // directly with no component.
        retrofit = RetrofitFactory.provideRetrofit(OkHttpBuilderFactory.provideOkHttpBuilder(),
            RetrofitBuilderFactory.provideRetrofitBuilder(ConverterFactoryFactory.provideConverterFactory(moshi)),
            EndpointConfigFactory.provideEndpointConfig(), new DataSavingInterceptor(new AppPreferences(app)), app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void structureIsFetchedThenServedFromCacheOn304AndWhenServerIsDown() {
        // The served data has two languages and a structure with five menus.
        assertEquals(2, new LanguagesSource(retrofit.create(LanguagesApi.class), cacheDir, moshi).fetch().blockingGet().languages.size());
        AppStructureSource source = new AppStructureSource(retrofit.create(StructureApi.class), "en", cacheDir, moshi);
        assertEquals(5, source.fetchStructure().blockingGet().menus.size());

        // Same ETag, other cached body: only a 304 answered from the cache can give it back.
        EtagFileCache files = new EtagFileCache(new File(cacheDir, "en"));
        files.write("structure_253", files.getEtag("structure_253"), "{\"menus\":[]}");
        assertEquals(0, source.fetchStructure().blockingGet().menus.size());

        // With the server down, the fetch still yields the cached body with zero menus, so a
        // network failure falls back to the cache.
        server.stop();
        assertEquals(0, source.fetchStructure().blockingGet().menus.size());
    }

    @Test
    public void aCachedStructureThatNoLongerFitsTheModelIsDropped() {
        EtagFileCache files = new EtagFileCache(new File(cacheDir, "en"));
        // Writes a body in which menus is a string instead of an array, so it can no longer be
        // parsed.
        files.write("structure_253", "e1", "{\"menus\":\"home\"}");

        assertNull(new AppStructureSource(retrofit.create(StructureApi.class), "en", cacheDir, moshi).getCachedStructure());
        // Reading the bad entry also deletes it from the file cache.
        assertNull(files.read("structure_253"));
    }

    @Test
    public void fetchedPageIsLoadedBackFromPageCache() {
        OnlinePageClient online = onlineClient();
        Page page = online.fetchPage("/pages/home").blockingGet();

        assertEquals(page.pageContent.size(), online.loadCachedPage("/pages/home").blockingGet().pageContent.size());
        // A path that was never fetched gives null from the cache, not an error.
        assertNull(online.loadCachedPage("/pages/justin").blockingGet());
        // The live stream address is resolved against the server's base URL: base plus
        // live/stream.m3u8.
        assertEquals(base + "live/stream.m3u8", online.fetchLiveStream("/live").blockingGet().primary);
    }

    @Test
    public void downloadedPagesAreReadFromStorageWithServerStopped() {
        OnlinePageClient online = onlineClient();
        AppStructure structure = new AppStructureSource(retrofit.create(StructureApi.class), "en", cacheDir, moshi).fetchStructure().blockingGet();
        // Storage and the offline client share the same "en" directory, the online client and the
        // structure, so downloads land where fetchPage reads them.
        OfflineStorage storage = new OfflineStorage(new File(cacheDir, "en"), online, structure, moshi.adapter(Page.class), new UrlHelper(app, false));
        OfflinePageClient offline = new OfflinePageClient(storage, online, structure, new UrlHelper(app, false));

        // Waits until every download has finished before stopping the server; otherwise the read
        // below could find the page missing.
        offline.downloadAllPages().blockingAwait();
        server.stop();

        assertEquals("a1", offline.fetchPage("/pages/article/a1").blockingGet().id);
        // The page header image of a linked page is stored too.
        assertTrue(storage.contains(base + "img/a1.png"));
    }

    @Test
    public void networkFailureWithNothingCachedReportsBoth() {
        server.stop();
        // With no server and no cached languages, both failures come back together as one
        // CompositeException; the wait is capped at 10 seconds.
        new LanguagesSource(retrofit.create(LanguagesApi.class), cacheDir, moshi).fetch()
            .test().awaitDone(10, TimeUnit.SECONDS).assertError(CompositeException.class);
    }

    /**
     * Its PageCache sits under cacheDir/en, the same folder the other sources use.
     */
    private OnlinePageClient onlineClient() {
        PageCache cache = new PageCache(new File(cacheDir, "en"), moshi.adapter(Page.class));
        return new OnlinePageClient(retrofit.create(PagesApi.class), "en", cache, new UrlHelper(app, false));
    }
}
