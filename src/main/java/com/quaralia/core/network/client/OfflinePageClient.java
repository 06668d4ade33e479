/*
 * Copies pages listed in the structure's offline configuration into OfflineStorage and later
 * serves pages from there. Each configured page is fetched through the online client. The client
 * then saves the page, saves its content and header images, and fetches and saves the pages its
 * sections link to, one level deep, merging all of these steps. Fetch and save failures go to
 * handleError, so one broken page or image does not stop the rest. Recorded errors collect in a
 * shared list, and validateDownload turns a non-empty list into OfflineDownloadException once the
 * downloads end.
 */
package com.quaralia.core.network.client;

import com.quaralia.core.model.LiveStream;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.page.content.Article;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.PageContent;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.model.page.header.Image;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.configuration.OfflinePage;

import app.common.core.data.cache.OfflineStorage;
import app.common.core.util.UrlHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class OfflinePageClient implements PageService {

    private OfflineStorage offlineStorage;
    private OnlinePageClient onlineClient;
    private UrlHelper urlHelper;
    private AppStructure structure;

    /**
     * downloadOfflineHelp fetches only a configured page whose link URL equals this path exactly.
     */
    public String offlineHelpPath = "/pages/offlinehelp";
    /**
     * This list is shared by all downloads from this instance; each download method clears it when
     * called, before its Completable is subscribed.
     */
    private ArrayList<Throwable> errors = new ArrayList<>();

    public OfflinePageClient(OfflineStorage storage, OnlinePageClient onlineClient, AppStructure structure, UrlHelper urlHelper) {
        this.offlineStorage = storage;
        this.onlineClient = onlineClient;
        this.structure = structure;
        this.urlHelper = urlHelper;
    }

    @Override
    public Single<Page> fetchPage(String path) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(offlineStorage.getPage(path));
            } catch (Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    @Override
    public Single<LiveStream> fetchLiveStream(String path) {
        // Live streams are not stored offline, so this always errors.
        return Single.create(this::failUnsupported);
    }

    private void failUnsupported(SingleEmitter<LiveStream> emitter) {
        emitter.onError(new UnsupportedOperationException("Not supported on from offline client"));
    }

    public Completable downloadOfflineHelp() {
        errors.clear();
        List<OfflinePage> pages = structure.config.offlineConfiguration.pages;
        final long timeNow = System.currentTimeMillis();

        return Observable.fromIterable(pages)
            .map(page -> page.link.url)
            .filter((offlinePage) -> {
                // If no configured URL matches, nothing is fetched and the result completes unless
                // errors were recorded.
                return offlinePage.equals(offlineHelpPath);
            })
            .flatMapCompletable(this::downloadPageAndAssets)
            .andThen(validateDownload(timeNow));
    }

    public Completable downloadAllPages() {
        errors.clear();
        List<OfflinePage> pages = structure.config.offlineConfiguration.pages;
        final long timeNow = System.currentTimeMillis();

        return Observable.fromIterable(pages)
            .map(page -> page.link.url)
            .flatMapCompletable(this::downloadPageAndAssets)
            .andThen(validateDownload(timeNow));
    }

    private Completable validateDownload(long oldTime){
        // The body runs only on subscription, which andThen performs after the downloads finish,
        // so it sees every error recorded during the run.
        return Completable.create(emitter -> {
            if (errors.isEmpty()) {
                Timber.d("OFFLINEMODE", " validateOfflineDownload time "+(System.currentTimeMillis() - oldTime));
                emitter.onComplete();
            } else {
                Timber.d("OFFLINEMODE", " validateOfflineDownload FAILED time "+(System.currentTimeMillis() - oldTime));
                // This is the only place the exception is built, and the list is non-empty here,
                // so its constructor's errors.get(0) has an element.
                emitter.onError(new OfflineDownloadException(errors));
            }
        });
    }

    private Completable savePage(String url, Page page) {
        // Storage failures are recorded but not propagated, so the page's other downloads carry
        // on.
        return this.offlineStorage.savePage(url, page)
            .ignoreElement()
            .onErrorResumeNext(this::handleError);
    }

    private Completable downloadPageContents(Page page) {
        return Observable.fromIterable(page.pageContent)
            .map(this::collectUrls)
            .flatMapCompletable(this::downloadUrls)
            .doOnError(Timber::e);
    }

    public boolean isPageCached(String url) {
        return offlineStorage.contains(url);
    }

    private Completable downloadUrls(List<String> urls) {
        return Observable.fromIterable(urls)
            .flatMapCompletable(this::downloadPageMinimal)
            .doOnError(Timber::e);
    }

    private Completable downloadPageMinimal(String offlinePage) {
        // Unlike downloadPageAndAssets, this does not follow the linked page's own links, which
        // keeps the crawl to one level.
        return onlineClient.fetchPage(offlinePage)
            .flatMapCompletable(page -> {
                return Completable.merge(Arrays.asList(
                    savePage(offlinePage, page),
                    downloadPageImages(page)
                ));
            })
            .onErrorResumeNext(this::handleError);
    }

    private Completable downloadPageAndAssets(String offlinePage) {
        return onlineClient.fetchPage(offlinePage)
            .flatMapCompletable(page -> {
                // The trailing onErrorResumeNext also catches failures not handled inside, such as
                // a bad section in collectUrls, and records them for this page.
                return Completable.merge(Arrays.asList(
                    savePage(offlinePage, page),
                    downloadPageContents(page),
                    downloadPageImages(page)
                ));
            })
            .onErrorResumeNext(this::handleError);
    }

    private Completable downloadPageImages(Page page) {
        List<Completable> pageAssets = new ArrayList<>();

        for (TypedContents content : page.pageContent) {

            for (PageContent contentItem : content.content) {

                String url = getContentUrl(contentItem);
                if (url != null) {
                    // The inner resume catches save failures and the outer one catches fetch
                    // failures, so each failure is handled once.
                    Completable downloadBackground = onlineClient.fetchImage(url)
                        .flatMapCompletable(bytes -> {
                            return offlineStorage.saveImage(url, bytes)
                                .onErrorResumeNext(this::handleError);
                        })
                        .onErrorResumeNext(this::handleError);

                    pageAssets.add(downloadBackground);
                }
            }
        }
        // Header image URLs go through buildImageUrl here, while content image URLs get it in
        // getContentUrl.
        Image headerImage = page.pageHeader.image;
        if (headerImage != null) {
            String backgroundUrl = headerImage.data.image.url;
            if (backgroundUrl != null) {
                String url = urlHelper.buildImageUrl(backgroundUrl);
                Completable downloadBackground = onlineClient.fetchImage(url)
                    .flatMapCompletable(bytes -> {
                        return offlineStorage.saveImage(url, bytes)
                            .onErrorResumeNext(this::handleError);
                    })
                    .onErrorResumeNext(this::handleError);

                pageAssets.add(downloadBackground);
            }
        }

        return Completable.merge(pageAssets);
    }

    private String getContentUrl(PageContent contentItem) {
        TypedUrl image = null;
        // Only Article and Card items carry an image here; other content yields null and is
        // skipped.
        if (contentItem instanceof Article) {
            image = ((Article) contentItem).image;
        }
        else if (contentItem instanceof Card) {
            image = ((Card) contentItem).image;
        }
        return image != null ? urlHelper.buildImageUrl(image.url) : null;
    }

    private Completable handleError (Throwable error) {
        Timber.e(error);

        // NetworkException, which fetchImage raises for HTTP error responses, is logged but not
        // recorded, so missing images do not fail the download.
        if (!(error instanceof NetworkException))
            errors.add(error);

        return Completable.complete();
    }

    private List<String> collectUrls(TypedContents typedContents) {

        List<String> urls = new ArrayList<>();

        switch (typedContents.type) {
            case ARTICLES:
            case WIRES:
                // The cast is unchecked. A non-Card element fails with ClassCastException in the
                // loop, and that failure ends in handleError for the page.
                List<Card> cards = (List<Card>) (List) typedContents.content;
                for (Card card : cards) {
                    urls.add(card.link.url);
                }
                break;
            case WEBVIEW:
            case ARTICLE:
                // Web view and article sections add their own link when present; other section
                // types add nothing.
                if (typedContents.link != null)
                    urls.add(typedContents.link.url);
                break;
        }
        return urls;
    }

    public class OfflineDownloadException extends Throwable {
        public OfflineDownloadException(ArrayList<Throwable> errors) {
            // The message lists every recorded error, and the cause is the first one.
            super(errors.toString(), errors.get(0));
        }
    }


    public Completable clearStorage() {
        return offlineStorage.clear();
    }
}
