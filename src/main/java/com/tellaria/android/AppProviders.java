package com.tellaria.android;

import android.content.Context;

import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.OnlinePageClient;
import com.squareup.moshi.Moshi;

import shared.content.data.network.NetworkClient;
import shared.content.data.network.NetworkStore;
import shared.content.data.storage.page.PageCache;
import shared.content.data.storage.page.PageStore;

import java.io.File;

/**
 * Provider methods; each one has a matching factory class that calls it and checks the result.
 */
public abstract class AppProviders {

    /**
     * Yields the selected language's id, which also names the per-language page cache folder.
     */
    static String provideLanguageId(AppPreferences preferences){
        return preferences.getLanguageSingle().c(language -> language.id).d();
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

    /**
     * Returns whatever setAppStructure last stored; null if it has not been called yet.
     */
    static AppStructure provideAppStructure(TellaRiaApplication application) {return application.getAppStructure(); }

    /**
     * Pages are cached under cacheDir/languageId (for example cacheDir/en), so languages never
     * share cached pages.
     */
    static PageCache providePageCache(String languageId, File cacheDir, Moshi moshi) {
        return new PageCache(new File(cacheDir, languageId), moshi.adapter(Page.class));
    }


    /**
     * Uses the same cacheDir/languageId folder as providePageCache.
     */
    static PageStore providePageStore(String languageId, File cacheDir, AppStructure appStructure, OnlinePageClient onlinePageClient, Moshi moshi, NetworkStore networkStore) {
        return new PageStore(new File(cacheDir, languageId), onlinePageClient, appStructure, moshi.adapter(Page.class), networkStore);
    }

    static NetworkStore provideNetworkStore(AppPreferences preferences, Context context){
        // The data-saving flag is read once here; later preference changes do not reach this
        // instance.
        return new NetworkStore(context, preferences.isDataSavingEnabled());
    }

    static OfflineUrlResolver provideOfflineUrlResolver(AppPreferences appPreferences, NetworkStore networkStore, PageStore pageStore) {
        // The resolver works against the page store's own cache, not a separately provided
        // PageCache.
        return new OfflineUrlResolver(pageStore.getCache(), appPreferences, networkStore);
    }

    static NetworkClient provideNetworkClient(Context context){
        return new NetworkClient(context);
    }

    static StringTranslator provideStringTranslator(NetworkClient networkClient){
        return new StringTranslator(networkClient);
    }
    

    /**
     * The module itself is returned as the injector.
     */
    static ApplicationInjector provideInjector(AppBindingModule appBindingModule) {
        return appBindingModule;
    }
}
