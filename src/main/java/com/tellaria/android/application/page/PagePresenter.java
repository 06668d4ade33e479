/*
 * Loads a paged feed for one URL and reports its loading, content and error states to the
 * PageController. A cached copy is requested first and shown while the network load runs. Each URL
 * pushed into urlSubject is fetched in order, tracked, paginated and appended to the shared
 * contents list, which is then shown on the main thread. Header, light mode, tracking and ads are
 * exposed as BehaviorSubjects, so late subscribers see the latest value. Retry events and changes
 * to data saving or rating trigger a refresh, and dispose releases the subscriptions.
 */
package com.tellaria.android.application.page;

import android.net.Uri;

import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.Ads;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.model.page.header.PageHeader;
import com.quaralia.core.network.client.OfflinePageClient;
import com.quaralia.core.network.client.OnlinePageClient;
import com.quaralia.core.network.client.PageService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import static com.tellaria.android.application.page.PageController.PageStatus.CACHE_ONLY;
import static com.tellaria.android.application.page.PageController.PageStatus.COMPLETE;
import static com.tellaria.android.application.page.PageController.PageStatus.ERROR;
import static com.tellaria.android.application.page.PageController.PageStatus.LOADING;
import static com.tellaria.android.application.page.PageController.PageStatus.NETWORK_LOADING;
import static com.tellaria.android.application.page.PageController.PageStatus.UNAVAILABLE_OFFLINE;
import static java.util.Collections.emptyList;

import timber.log.Timber;

public class PagePresenter implements PageContract {

    private final TypedUrl initialUrl;
    private final OnlinePageClient pageRepository;
    private final OfflinePageClient offlineRepository;
    private final AppPreferences settings;
    private final PageController controller;

    /**
     * Holds the constructor's subscriptions. The contents subscription is kept separately so
     * observeContents can restart it after an error.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Accumulates network pages in order. This same list object is the scan seed, so every
     * emission is this list and it keeps growing.
     */
    private final List<TypedContents> contents = new ArrayList<>();
    /**
     * Holds only the cached page's contents; they are used when the network fails before any
     * network page has arrived.
     */
    private final List<TypedContents> cachedContents = new ArrayList<>();
    /**
     * URL of the next page to fetch. It becomes null once a page has no next link, and loadNext
     * then does nothing.
     */
    private TypedUrl nextUrl;
    private Boolean lightMode;
    private final PublishSubject<TypedUrl> urlSubject = PublishSubject.create();
    private final Subject<PageHeader> headerSubject = BehaviorSubject.create();
    private final Subject<Boolean> lightModeSubject = BehaviorSubject.create();
    private final Subject<Tracking> trackingSubject = BehaviorSubject.create();
    private final Subject<Ads> adsSubject = BehaviorSubject.create();
    /**
     * True until the first page that carries tracking is seen; later pages never emit tracking
     * again.
     */
    private Boolean trackingPending = true;
    /**
     * Same rule as trackingPending, applied to ads.
     */
    private Boolean adsPending = true;

    private final Observable<List<TypedContents>> contentsObservable;

    private Disposable contentsSubscription;

    public PagePresenter(
        TypedUrl initialUrl, OnlinePageClient pageRepository, PageController controller,
        OfflinePageClient offlineRepository, AppPreferences settings
    ) {

        Timber.d("debugLive - PagePresenterImpl");

        this.initialUrl = initialUrl;
        this.pageRepository = pageRepository;
        this.offlineRepository = offlineRepository;
        this.controller = controller;
        this.settings = settings;

        this.nextUrl = initialUrl;
        this.lightMode = !settings.isDataSavingEnabled();

        // Builds the fetch pipeline but subscribes to nothing yet. Equal consecutive URLs are
        // skipped, and fetches run one at a time in order. Tracking, ads, pagination and header
        // updates all run before scan appends each page, so showContents reads the nextUrl of the
        // page just added.
        this.contentsObservable = urlSubject.distinctUntilChanged()
            .concatMapSingle(nextUrl -> fetchPage(nextUrl))
            .doOnNext(page -> trackPageView(page))
            .doOnNext(page -> trackAds(page))
            .doOnNext(page -> updatePagination(page))
            .doOnNext(this::updateHeader)
            .scan(contents, this::appendContents);

        // handle request retry
        this.disposables.add(controller.events()
                .filter(event -> event == PageController.PageEvent.REQUEST_RETRY)
                .subscribe(event -> {
                    refreshPage();
                }, this::logError)
        );

        // request the page (cached first)
        this.disposables.add(
            pageRepository.loadCachedPage(nextUrl.url)
                .subscribe(page -> showPage(page), this::onPageError, this::onPageLoadComplete)
        );

        // Refresh the page when data saving changes
        this.disposables.add(
            settings.getDataSavingSubject()
                .subscribe(value -> {
                    refreshPage();
                }, this::logError)
        );

        // Refresh the page on rating changes
        this.disposables.add(
            settings.getRatingSubject()
                .subscribe(value -> {
                    refreshPage();
                }, this::logError)
        );

    }

    private Single<Page> fetchPage(TypedUrl url) {
        // The source is chosen on each fetch, so toggling offline mode affects the next page
        // requested.
        return getDataSource().fetchPage(url.url);
    }

    private void updateHeader(Page page) {

        Timber.d("debugLive - updateHeader, id: " + page.id);

        // Emit the current light mode
        lightModeSubject.onNext(lightMode);

        // A header without a type is not emitted, so header subscribers keep the previous header.
        if (page.pageHeader != null && page.pageHeader.type != null) {
            Timber.d("debugLive - updateHeader onNext");

            headerSubject.onNext(page.pageHeader);
        }
    }

    /**
     * This is read on every setData, so a data saving change appears with the next update.
     */
    private PageController.PageDisplayMode getDisplayMode() {
        return settings.isDataSavingEnabled() ? PageController.PageDisplayMode.LIGHT : PageController.PageDisplayMode.NORMAL;
    }

    private PageService getDataSource() {
        return settings.isOfflineModeEnabled() ? offlineRepository : pageRepository;
    }

    /**
     * Invoked when the cached page load completes.
     */
    private void onPageLoadComplete() {
        // No cached page was found: an empty loading state is shown and the network load starts.
        showPage(null);
    }

    @Override
    public Observable<Boolean> observeLightMode() {
        return lightModeSubject;
    }

    // PAGINATION =================================================================

    private void refreshPage() {
        // Existing contents stay visible while loading. The request resumes from nextUrl, and
        // nothing is requested when nextUrl is null.
        // The contents then show as complete.
        controller.setData(contents, nextUrl != null ? LOADING : COMPLETE, getDisplayMode(), initialUrl);
        // This must subscribe before loadNext because urlSubject does not replay. It also restarts
        // the pipeline if an error ended it.
        observeContents();
        loadNext();
    }

    @Override
    public void loadNext() {
        if (nextUrl != null) {
            urlSubject.onNext(nextUrl);
        }
    }

    private void updatePagination(Page page) {
        if (page.pagination != null && page.pagination.next != null) {
            nextUrl = page.pagination.next;

            // check if we need to load more content
            if (!page.pageContent.isEmpty() && page.pageContent.get(0).content.size() < 4) {
                // Example: if a next link is present and the first section has 3 items, nextUrl is
                // set and the next page is requested at once. With 4 or more items, the next page
                // waits for a later loadNext call. A page with no sections never chains.
                loadNext();
            }

        } else {
            // With no next link, pagination ends and later status reads COMPLETE.
            nextUrl = null;
        }
    }

    private void observeContents() {

        // An RxJava lambda subscriber counts as disposed after onError, so after showError the
        // next call resubscribes. That resets distinctUntilChanged, and scan re-emits its seed,
        // which redisplays the current contents.
        if (contentsSubscription == null || contentsSubscription.isDisposed()) {

            contentsSubscription = contentsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(items -> !items.isEmpty())
                .subscribe(this::showContents, this::showError);
        }
    }

    /**
     * Status comes from nextUrl, already updated for the newest page: LOADING while more pages
     * remain and COMPLETE after the last.
     */
    private void showContents(List<TypedContents> contents) {
        // Notify the Controller of the changes observed in this page
        controller.setData(contents, nextUrl != null ? LOADING : COMPLETE, getDisplayMode(), initialUrl);

        if (nextUrl != null)
            settings.checkSessionIncrement();
    }

    // TRACKING =================================================================

    private void trackPageView(Page page) {

        if (trackingPending && page.tracking != null) {
            trackingSubject.onNext(page.tracking);
            trackingPending = false;
        }
    }

    private void trackAds(Page page) {

        if (adsPending && page.ads != null) {
            adsSubject.onNext(page.ads);
            adsPending = false;
        }
    }

    @Override
    public Observable<Tracking> trackingEvents() {
        return trackingSubject;
    }

    @Override
    public Maybe<Uri> resolveLiveUri(PageHeader pageHeader) {
        // Priority order: the direct player video URL, then a live stream resolved from the TV
        // link, then the player's fallback URL. If none applies, the Maybe completes empty.
        if (pageHeader.player != null && pageHeader.player.data != null && pageHeader.player.data.video != null && pageHeader.player.data.video.url != null) {
            return Maybe.just(pageHeader.player.data.video.url).map(Uri::parse);
        } else if (pageHeader.tv != null && pageHeader.tv.enabled && pageHeader.tv.link != null) {
            // This needs a network round trip through the current data source; the stream's
            // primary URL is parsed into a Uri.
            return getDataSource().fetchLiveStream(pageHeader.tv.link.url).map(live -> live.primary).map(Uri::parse).toMaybe();
        } else if (
            pageHeader.player != null
                && pageHeader.player.data != null
                && pageHeader.player.data.video != null
                && pageHeader.player.data.video.videoFallback != null
                && pageHeader.player.data.video.videoFallback.url != null) {
            return Maybe.just(pageHeader.player.data.video.videoFallback.url)
                .map(Uri::parse);
        }
        return Maybe.empty();
    }

    @Override
    public PageController getController() {
        return controller;
    }

    @Override
    public Observable<Ads> ads() {
        return adsSubject;
    }

    @Override
    public Observable<PageHeader> headers() {
        return headerSubject;
    }

    // ERROR HANDLING =================================================================

    private void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    private void showError(Throwable throwable) {
        Timber.e(throwable);

        // Example: a cached page is shown and the first network fetch fails. Contents is empty and
        // cachedContents is not, so the cached items stay with CACHE_ONLY. Once any network page
        // has arrived, errors keep those contents with ERROR, or UNAVAILABLE_OFFLINE in offline
        // mode.
        if (contents.isEmpty() && !cachedContents.isEmpty()) {
            controller.setData(cachedContents, CACHE_ONLY, getDisplayMode(), initialUrl);
        } else {
            PageController.PageStatus errorStatus = settings.isOfflineModeEnabled() ? UNAVAILABLE_OFFLINE : ERROR;
            controller.setData(contents, errorStatus, getDisplayMode(), initialUrl);
        }
    }

    /**
     * Handles a display of the page
     */
    private void showPage(Page page) {

        // Reached on a cache miss or a cache error; either way the list shows loading until the
        // network responds.
        if (page == null) {
            Timber.d("debugLive - displayCachedPage is null");

            controller.setData(emptyList(), LOADING, getDisplayMode(), initialUrl);
        } else {
            // append the cached contents to the initial list
            appendContents(cachedContents, page);

            // Notify the Controller of changes to the Header
            updateHeader(page);

            // Display the Cached Page if found
            controller.setData(page.pageContent, NETWORK_LOADING, getDisplayMode(), initialUrl);
        }

        // Observe the stream of contents and listen to future changes
        observeContents();

        // Finally, load the first page.
        loadNext();
    }

    // Utils =================================================================

    private void onPageError(Throwable throwable) {
        // A cache failure is treated like a cache miss, so the network load still starts.
        Timber.e(throwable);
        // retry
        showPage(null);
    }

    private List<TypedContents> appendContents(List<TypedContents> contents, Page page) {
        // Mutates and returns the given list; scan relies on this to pass the same list back each
        // time.
        contents.addAll(page.pageContent);
        return contents;
    }

    // DESTROY THE PAGE =================================================================

    @Override
    public void dispose() {
        // Disposes the subscriptions added in the constructor.
        // The contents subscription goes too.
        disposables.clear();
        // Null until observeContents first runs.
        if (contentsSubscription != null) {
            contentsSubscription.dispose();
        }
    }

    /**
     * The value is stored so later updateHeader calls re-emit it, and it is emitted now for
     * current subscribers.
     */
    @Override
    public void setLightMode(Boolean lightMode) {
        // Update the current lightMode
        this.lightMode = lightMode;

        // Update the lightMode on the Page Header
        lightModeSubject.onNext(lightMode);
    }


}
