/*
 * Renders a titled two-column grid of cards and, when a card is tapped, collects the grid's
 * article links before passing the tap on. bind fills the header, turns each Card of the content
 * into a child model for the holder's own controller, and subscribes to pageSubject. Simple card
 * models push their taps into pageSubject, and loadAndDeliver then runs loadMoreArticles and
 * forwards the tapped UrlHolder, carrying seenLinks, to actionSubject. seenLinks and pendingUrl
 * are filled while the card models are built, so bindCards must run before a tap is handled.
 * unbind disposes every subscription the model holds.
 */
package com.tellaria.android.application.page.model;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.SimpleEpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.Card;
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

public abstract class GridModel extends EpoxyModelWithHolder<GridModel.Holder> {

    private static String logTag = GridModel.class.getSimpleName();
    /**
     * Card taps from the simple card models arrive here; because it is a publish subject, taps
     * emitted while no bind subscription is active are dropped.
     */
    private final Subject<UrlHolder> pageSubject = PublishSubject.create();
    @EpoxyAttribute
    TypedContents content;
    @EpoxyAttribute
    Boolean offlineMode;
    @EpoxyAttribute
    OfflineUrlResolver urlResolver;
    @EpoxyAttribute
    OnlinePageClient pageClient;
    @EpoxyAttribute
    OfflinePageClient offlineClient;
    @EpoxyAttribute
    Observer<UrlHolder> actionSubject;
    @EpoxyAttribute
    int cardLayout;
    @EpoxyAttribute
    AppPreferences appPreferences;
    /**
     * Holds the tap subscription and every load; unbind clears it rather than disposing it, so the
     * same container accepts new subscriptions on the next bind.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Links of the cards already shown, in grid order; rebuilt by each bindCards and extended by
     * loadMoreArticles with links not yet in it.
     */
    private ArrayList<TypedUrl> seenLinks = new ArrayList<>();
    /**
     * Set from a VIEWMORE card's link while the card models are built; while it is null,
     * loadMoreArticles completes without fetching.
     */
    private String pendingUrl = null;

    private void bindCards(Holder holder) {
        seenLinks.clear();
        // The observable runs synchronously over the list, so blockingGet returns at once, and
        // non-Card entries are dropped. For content [card A, card B, view-more V] this yields two
        // simple card models and one view-more model, leaves seenLinks as [A.link, B.link] and
        // sets pendingUrl to V's URL.
        List<? extends EpoxyModel<?>> cardModels = Observable.fromIterable(content.content)
                .filter(content -> content instanceof Card)
                .cast(Card.class)
                .map(card -> createCardModel(card))
                .toList()
                .blockingGet();

        holder.controller.setModels(cardModels);
    }

    private void bindHeader(Holder holder) {
        // With no title, the header keeps the visibility and text it already had.
        if (content.title != null) {
            holder.gridHeader.setVisibility(View.VISIBLE);
            holder.gridHeader.setText(content.title);
        }
    }

    private Completable loadMoreArticles() {
        return Completable.create(emitter -> {
            // When offline, or when no view-more card was seen, the grid's own links are delivered
            // unchanged.
            if (pendingUrl == null || offlineMode == true) {
                emitter.onComplete();
                return;
            }

            // Fetches the page at the content's link; the subscription goes into disposables, so
            // unbind cancels an unfinished fetch and a fetch error reaches loadAndDeliver's error
            // branch.
            disposables.add(pageClient.fetchPage(content.link.url)
                            .subscribe(
                                    page -> {
                                        // Only ARTICLES sections count. Each of their items is
                                        // read as a Card, and its link is appended only when not
                                        // already present, so the links keep first-seen order
                                        // without duplicates.
                                        Observable.fromIterable(page.pageContent)
                                                .filter(pageContent -> pageContent.type == TypedContents.ContentType.ARTICLES)
                                                .flatMap(pageContent -> {
                                                    return Observable.fromIterable(pageContent.content);
                                                })
                                                .filter(content -> !seenLinks.contains(((Card) content).link))
                                                .forEach(readMoreContent -> {
                                                    seenLinks.add(((Card) readMoreContent).link);
                                                });
                                        // Completes only after the new links are added, so
                                        // loadAndDeliver reads the extended list.
                                        emitter.onComplete();
                                    },
                                    emitter::onError));
        });
    }

    @Override
    public void unbind(Holder holder) {
        // Ends the tap subscription and any running load before the holder is reused. Without it,
        // each later bind would add another tap subscriber and every tap would be delivered more
        // than once.
        disposables.clear();
        super.unbind(holder);
    }

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        bindHeader(holder);
        bindCards(holder);

        /* watch for clicks from items */
        disposables.add(
                pageSubject
                        .subscribe(urlHolder -> {
                            // Each tap starts its own load and delivery.
                            loadAndDeliver(urlHolder);
                        },
                        e -> {
                            logError(e);
                        }));
    }

    /**
     * On completion the tapped holder receives the current seenLinks and is forwarded to
     * actionSubject; if the load fails, the error is only logged and the tap is not forwarded.
     */
    private void loadAndDeliver(UrlHolder urlHolder) {
        disposables.add(loadMoreArticles()
                .subscribe(() -> {
                            urlHolder.setUrls(seenLinks);
                            actionSubject.onNext(urlHolder);
                        },
                        e -> {
                            Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
                        }));
    }

    private void logError(Throwable e) {
        Timber.e(e);
    }

    /**
     * A VIEWMORE card records pendingUrl and becomes a view-more model whose taps go straight to
     * actionSubject. Every other template becomes a simple card model whose taps go to
     * pageSubject, and its link is added to seenLinks.
     */
    private EpoxyModel<?> createCardModel(Card card) {
        switch (card.template) {
            case VIEWMORE:
                pendingUrl = card.link.url;
                ViewMoreEpoxyModel viewMoreEpoxyModel = new ViewMoreEpoxyModel();
                viewMoreEpoxyModel.idCharSequence(card.id);
                viewMoreEpoxyModel.setUrlObserver(actionSubject);
                viewMoreEpoxyModel.setCard(card);
                return viewMoreEpoxyModel;
            default:
                seenLinks.add(card.link);
                CardSimpleModel cardSimpleModel = new CardSimpleModel();
                cardSimpleModel.setImageUrlBuilder(urlResolver);
                // The id joins the section title and the card id, e.g. title "News" and id 7 give
                // "News-7"; a null title becomes the text "null".
                cardSimpleModel.setIdFromText(content.title+"-"+card.id);
                cardSimpleModel.setUrlObserver(pageSubject);
                cardSimpleModel.setConfigurationRepository(appPreferences);
                cardSimpleModel.setOfflineClient(offlineClient);
                cardSimpleModel.setLayout(cardLayout);
                cardSimpleModel.setCard(card);
                cardSimpleModel.setParent(content);
                return cardSimpleModel;
        }
    }

    static class Holder extends BaseViewHolder {
        @BindView(R.id.grid_header)
        TextView gridHeader;
        @BindView(R.id.grid_recycler_view)
        RecyclerView recyclerView;

        /**
         * Each holder has its own controller; its adapter is attached once in bindView, and
         * bindCards replaces its models on every bind.
         */
        final SimpleEpoxyController controller = new SimpleEpoxyController();

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            // The binding object is not kept; constructing it fills gridHeader and recyclerView,
            // which the next lines need.
            new GridModel$Holder_ViewBinding(this, view);
            // The grid always has two columns.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(controller.getAdapter());
        }
    }
}
