/*
 * Builds the app's shared objects from the application and from each other: the language id, the
 * cache and files directories, preferences, a per-language page cache and offline store, two URL
 * helpers and the URL resolvers. Each method either makes a new object per call or returns one the
 * application already holds. Several factory classes in this package call these methods and turn a
 * null result into an exception.
 */
package com.tellaria.android;

import android.content.Context;

import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OnlinePageClient;
import com.squareup.moshi.Moshi;

import app.common.core.util.UrlHelper;
import app.common.core.data.cache.PageCache;
import app.common.core.data.cache.OfflineStorage;

import java.io.File;

public abstract class AppProviders {

    /**
     * Blocks the calling thread until the stored language is emitted and keeps only its id, so the
     * id is fixed at the moment of provision.
     */
    static String provideLanguageId(AppPreferences preferences){
        return preferences.getLanguageSingle().map(language -> language.id).blockingGet();
    }

    static Context provideContext(TellaRiaApplication application) {
        return application.getApplicationContext();
    }

    static File provideCacheDir(TellaRiaApplication application){
        return application.getCacheDir();
    }

    static AppPreferences providePreferences(TellaRiaApplication application) {
        return new AppPreferences(application);
    }

    static File provideFilesDir(TellaRiaApplication application) {
        return application.getFilesDir();
    }

    static AppStructure provideAppStructure(TellaRiaApplication application) {return application.getAppStructure(); }

    /**
     * Pages are cached in a subdirectory named after the language id, e.g. cacheDir/en for id
     * "en", so each language reads its own cache.
     */
    static PageCache providePageCache(String languageId, File cacheDir, Moshi moshi) {
        return new PageCache(new File(cacheDir, languageId), moshi.adapter(Page.class));
    }


    /**
     * Uses the same cacheDir/languageId directory as providePageCache, so the offline store and
     * the page cache share one folder per language.
     */
    static OfflineStorage providePageStore(String languageId, File cacheDir, AppStructure appStructure, OnlinePageClient onlinePageClient, Moshi moshi, UrlHelper networkStore) {
        return new OfflineStorage(new File(cacheDir, languageId), onlinePageClient, appStructure, moshi.adapter(Page.class), networkStore);
    }

    /**
     * Unlike provideNetworkClient, this helper follows the data-saving preference as it stands
     * when the helper is built.
     */
    static UrlHelper provideNetworkStore(AppPreferences preferences, Context context){
        return new UrlHelper(context, preferences.isDataSavingEnabled());
    }

    static OfflineUrlResolver provideOfflineUrlResolver(AppPreferences appPreferences, UrlHelper networkStore, OfflineStorage pageStore) {
        return new OfflineUrlResolver(pageStore.getCache(), appPreferences, networkStore);
    }

    /**
     * Always passes false, so this helper ignores the data-saving preference.
     */
    static UrlHelper provideNetworkClient(Context context){
        return new UrlHelper(context, false);
    }

    static UrlResolver provideUrlResolver(UrlHelper networkClient){
        return new UrlResolver(networkClient);
    }
    

    /**
     * Returns the module itself, which acts as the injector through its AppSetup superclass.
     */
    static ApplicationInjector provideInjector(AppBindingModule appBindingModule) {
        return appBindingModule;
    }
}
