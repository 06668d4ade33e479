/*
 * Binds a horizontally scrolling row of cards. Bind builds one child Epoxy model per card and
 * hands them to the holder's controller. The cards come from the given cards list or, when that is
 * null, from the Card items of the section's content, and in that case the section header is bound
 * too. Clicks from child card models arrive on featuredClicks; each one fetches the section's
 * linked page when lastUrl is set and loading is not disabled, appends its article links to
 * visitedUrls, then sends the UrlHolder with that list to navigationSubject. A view-more card
 * navigates directly and sets lastUrl.
 */
package com.tellaria.android.application.page.model;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.SimpleEpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.PageContent;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.network.client.OfflinePageClient;
import com.quaralia.core.network.client.OnlinePageClient;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class CarouselModel extends EpoxyModelWithHolder<CarouselModel.Holder> {


    private static String logTag = "CarouselModel";
    /**
     * Receives clicks from every CardSimpleModel this carousel builds.
     */
    private final Subject<UrlHolder> featuredClicks = PublishSubject.create();
    List<Card> cards;
    OfflineUrlResolver urlResolver;
    OnlinePageClient pageRepository;
    AppPreferences config;
    OfflinePageClient linkValidator;
    Observer<UrlHolder> navigationSubject;
    Boolean isDisabled;
    TypedContents content;
    /**
     * Layout id passed to each child card model.
     */
    int cardLayout;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Card links gathered for the carousel and extended by page loads; attached to each UrlHolder
     * before navigation.
     */
    private ArrayList<TypedUrl> visitedUrls = new ArrayList<>();
    /**
     * Set by a view-more card or by bindCardModels. loadPage fetches only while it is non-null,
     * and nothing here resets it to null.
     */
    private String lastUrl = null;

    private void bindContentModels(Holder holder) {
        // Cleared first so the list holds only this bind's cards, which createCardModel adds while
        // mapping.
        visitedUrls.clear();
        // fromIterable is synchronous, so blockingGet returns at once on the calling thread with
        // the models in content order.
        List<? extends EpoxyModel<?>> models = Observable.fromIterable(content.content)
                .filter((PageContent entity) -> entity instanceof Card)
                .cast(Card.class)
                .map((this::createCardModel))
                .toList()
                .blockingGet();

        holder.controller.setModels(models);
    }

    private void bindHeader(Holder holder) {

        if (holder.header == null) {
            return;
        }

        if (content.title != null) {
            holder.header.setText(content.title);
            holder.header.setVisibility(View.VISIBLE);
            // Header clicks navigate to the section link directly, without loading the page.
            holder.header.setOnClickListener((v) -> navigationSubject.onNext(UrlHolder.fromUrl(content.link)));
        } else {
            holder.header.setVisibility(View.GONE);
        }
    }

    private void bindCardModels(Holder holder) {
        List<? extends EpoxyModel<?>> models = Observable.fromIterable(cards)
                .filter((Card card) -> card instanceof Card)
                .map((this::createCardModel))
                .toList()
                .blockingGet();

        holder.controller.setModels(models);
        // Clearing after the models are built drops the links createCardModel added, so in this
        // mode the list sent with a click comes only from loadPage.
        visitedUrls.clear();
        lastUrl = content.link.url;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // A null cards list selects the section-content mode, which also binds the header; given
        // cards skip the header.
        if (cards == null) {
            bindHeader(holder);
            bindContentModels(holder);
        } else {
            bindCardModels(holder);
        }

        // Added on every bind; unbind clears it so the next bind starts with one subscription.
        disposables.add(
                featuredClicks.subscribe((UrlHolder urlHolder) -> observeNavigation(urlHolder),
                        (Throwable e) -> logError(e)));

        // Setting null on other sections removes a tag a reused view may carry.
        holder.rootView.setTag(content.type == TypedContents.ContentType.FEATUREDCARD ? "CarouselModel" : null);
    }

    private EpoxyModel<?> createCardModel(Card card) {
        switch (card.template) {
            // View-more cards navigate through navigationSubject without a page load and are not
            // added to visitedUrls.
            case VIEWMORE:
                lastUrl = card.link.url;
                return new ViewMoreEpoxyModel()
                        .idCharSequence(card.id)
                        .setUrlObserver(navigationSubject)
                        .setCard(card);
            default:
                visitedUrls.add(card.link);
                // The id joins title and card id: a section titled News with card 42 gives
                // News-42, and a null title is written as null. Child clicks go to featuredClicks,
                // so they take the page-loading path.
                return new CardSimpleModel()
                        .setImageUrlBuilder(urlResolver)
                        .setIdFromText(content.title + "-" + card.id)
                        .setUrlObserver(featuredClicks)
                        .setConfigurationRepository(config)
                        .setOfflineClient(linkValidator)
                        .setLayout(cardLayout)
                        .setCard(card)
                        .setParent(content);
        }
    }

    // Loads the linked page and collects its article links, if there is more to load and it is not disabled
    private Completable loadPage() {
        return Completable.create(emitter -> {
            // isDisabled is unboxed here, so it must be set before a click; with no lastUrl or
            // when disabled, the click navigates with the current list.
            if (lastUrl != null && !isDisabled) {
                disposables.add(
                        pageRepository.fetchPage(content.link.url)
                                .subscribe((Page page) -> {
                                            // Keeps only ARTICLES items, casts each to Card, and
                                            // appends links not already present, checking item by
                                            // item.
                                            Observable.fromIterable(page.pageContent)
                                                    .filter((TypedContents content) ->
                                                            content.type == TypedContents.ContentType.ARTICLES)
                                                    .flatMap((TypedContents content) -> Observable.fromIterable(content.content))
                                                    .filter((PageContent content) ->
                                                            !visitedUrls.contains(((Card) content).link))
                                                    .forEach((PageContent content) -> visitedUrls.add(((Card) content).link));
                                            emitter.onComplete();
                                        },
                                        (emitter::onError)
                                )
                );
            } else {
                emitter.onComplete();
            }
        });
    }

    public void unbind(Holder holder) {
        // clear(), not dispose(), so the composite accepts subscriptions on the next bind.
        disposables.clear();
        super.unbind(holder);
    }

    private void logError(Throwable e) {
        Timber.e(e);
    }


    private void observeNavigation(UrlHolder urlHolder) {
        // Navigation happens only after loadPage completes; an error is logged and the click is
        // dropped.
        disposables.add(
                loadPage().subscribe(() -> {
                    urlHolder.setUrls(visitedUrls);
                    navigationSubject.onNext(urlHolder);
                }, (Throwable e) -> Log.e(logTag, String.valueOf(e.getLocalizedMessage()))));
    }


    static class Holder extends BaseViewHolder {

        RecyclerView recyclerView;
        TextView header;

        /**
         * One controller per holder, created with it; bindView attaches its adapter, and setModels
         * replaces the row's content on each bind.
         */
        final SimpleEpoxyController controller = new SimpleEpoxyController();

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new CarouselModel$Holder_ViewBinding(this, view);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(controller.getAdapter());
            if (header != null) {
                TextStyler.showChevron(header);
            }
        }
    }
}
