/*
 * Static builders that assemble the networking stack in stages: Moshi with the core adapters, then
 * a Moshi converter factory, then a Retrofit builder carrying that converter. createRetrofit
 * finishes the stack by giving an OkHttp builder a disk cache and the data-saving interceptor, and
 * then setting the base URL, an RxJava call adapter and that client on the Retrofit builder. The
 * resulting Retrofit feeds the three create...Api methods, and the factory classes in this package
 * call these methods with their injected inputs.
 */
package com.tellaria.android.network;

import android.content.Context;

import com.quaralia.core.network.adapter.CoreAdapters;
import com.squareup.moshi.Moshi;

import java.io.File;

import app.common.core.data.api.LanguagesApi;
import app.common.core.data.api.PagesApi;
import app.common.core.data.api.StructureApi;

import io.reactivex.schedulers.Schedulers;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import shared.core.data.api.EndpointConfig;

public abstract class NetworkModule {
    static OkHttpClient.Builder createOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    static Moshi createMoshi() {
        Moshi.Builder builder = new Moshi.Builder();
        // Adapters from CoreAdapters are registered on the builder before build(), since a built
        // Moshi is fixed.
        CoreAdapters.addTo(builder);

        return builder.build();
    }

    static EndpointConfig createEndpointConfig() {
        return new EndpointConfig() {
            @Override
            public String getBaseUrl() {
                // Retrofit rejects a base URL that does not end in '/', so keep the trailing
                // slash. The system property content.api.url points runs and tests at another
                // server (the local content stand-in).
                return System.getProperty("content.api.url", "https://api.newsapp.example/v2/apps/androidPhoneNews-1.4/");
            }
        };
    }

    static Retrofit.Builder createRetrofitBuilder(
            MoshiConverterFactory converterFactory
    ) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(converterFactory);

        return retrofitBuilder;
    }

    static StructureApi createStructureApi(Retrofit retrofit) {
        return retrofit.create(StructureApi.class);
    }

    static MoshiConverterFactory createConverterFactory(Moshi moshi) {
        return MoshiConverterFactory.create(moshi);
    }

    static PagesApi createPagesApi(Retrofit retrofit) {
        return retrofit.create(PagesApi.class);
    }

    static Retrofit createRetrofit(
            OkHttpClient.Builder okHttpClientBuilder,
            Retrofit.Builder retrofitBuilder,
            EndpointConfig endpointConfig,
            DataSavingInterceptor dataSavingInterceptor,
            Context context
    ) {
        // 512 * 1024 bytes gives a 524,288-byte (512 KiB) response cache in the apicache folder
        // under the app's cache directory.
        Cache cache = new Cache(new File(context.getCacheDir(), "apicache"), 512 *1024);
        okHttpClientBuilder.cache(cache);

        // As an application interceptor it rewrites the URL before the cache is consulted, so
        // data-saving and regular responses are cached under different URLs.
        OkHttpClient okHttpClient = okHttpClientBuilder.addInterceptor(dataSavingInterceptor).build();

        // The base URL is read once here; a later change to content.api.url only applies to a
        // Retrofit built afterwards.
        retrofitBuilder.baseUrl(endpointConfig.getBaseUrl());
        // Calls from RxJava-returning API methods are subscribed on the io scheduler.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        retrofitBuilder.client(okHttpClient);

        return retrofitBuilder.build();
    }

    static LanguagesApi createLanguagesApi(Retrofit retrofit) {
        return retrofit.create(LanguagesApi.class);
    }
}
