package com.tellaria.android.application.page;

import android.net.Uri;

import com.quaralia.core.model.page.Ads;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.page.header.PageHeader;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Presenter side of a page screen. It drives pagination, tracking, ads, header and live stream
 * resolution, and hands out a controller that displays the content.
 */
public interface PageContract {

    /**
     * Provides an observable that emits the light mode state
     *
     * @return an observable that emits the light mode state
     */
    Observable<Boolean> observeLightMode();

    /**
     * Load the next page of content.
     */
    void loadNext();

    /**
     * Observes the tracking events that needs to be sent.
     *
     * @return tracking events observable.
     */
    Observable<Tracking> trackingEvents();

    /**
     * Resolves the URI to be used by the VideoPlayer.
     *
     * @return An Observable with the URI to be resolved by the Player
     */
    Maybe<Uri> resolveLiveUri(PageHeader pageHeader);

    /**
     * Dispose of any resources used by a Presenter.
     */
    void dispose();

    /**
     * Set Light Mode
     */
    void setLightMode(Boolean lightMode);

    /**
     * Provides a Controller for the current Presenter
     *
     * @return an instance of the Controller for the current Presenter
     */
    PageController getController();

    /**
     * Observes the Ad events that needs to be sent.
     *
     * @return Ad events observable.
     */
    Observable<Ads> ads();

    /**
     * Observes the Header requests.
     *
     * @return Header requests observable.
     */
    Observable<PageHeader> headers();

}
