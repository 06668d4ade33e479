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
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.r;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.network.client.OfflinePageClient;
import com.quaralia.core.network.client.OnlinePageClient;

import i.b.e_2;
import i.b.f0.a;
import i.b.n0.c;
import i.b.t;
import i.b.w;

import java.util.ArrayList;
import java.util.List;

/**
 * Epoxy model for a titled grid of cards. Card clicks are held back until the load step completes,
 * then forwarded to actionSubject with the links collected on this bind.
 */
public abstract class GridModel extends r<GridModel.Holder> {

    private static String logTag = GridModel.class.getSimpleName();
    private final c<UrlHolder> pageSubject = i.b.n0.b.n();
    @EpoxyAttribute
    TypedContents content;
    @EpoxyAttribute
    Boolean isLoading;
    @EpoxyAttribute
    OfflineUrlResolver urlResolver;
    @EpoxyAttribute
    OnlinePageClient pageClient;
    @EpoxyAttribute
    OfflinePageClient offlineClient;
    @EpoxyAttribute
    w<UrlHolder> actionSubject;
    @EpoxyAttribute
    int spanCount;
    @EpoxyAttribute
    AppPreferences appPreferences;
    private a disposables = new a();
    /**
     * Links of the non-view-more cards, filled by createCardModel while bindCards runs. It is
     * handed to each clicked UrlHolder. It is an ArrayList, so a link shared by two cards appears
     * twice.
     */
    private ArrayList<TypedUrl> seenLinks = new ArrayList<>();
    /**
     * Set only when a VIEWMORE card is built. While it is null, loadMoreArticles completes at once
     * without fetching.
     */
    private String pendingUrl = null;

    private void bindCards(Holder holder) {
        // createCardModel appends to seenLinks as a side effect, so without this clear a rebind
        // would add every link a second time.
        seenLinks.clear();
        // Keeps only Card items, in list order. Building each model also updates seenLinks and
        // pendingUrl.
        List<p<?>> cardModels = t.a(content.content)
                .b(content -> content instanceof Card)
                .a(Card.class)
                .f(card -> createCardModel(card))
                .k()
                .d();

        holder.controller.setModels(cardModels);
    }

    private void bindHeader(Holder holder) {
        // With no title the header is left alone, so it keeps whatever visibility and text it
        // already had.
        if (content.title != null) {
            holder.gridHeader.setVisibility(View.VISIBLE);
            holder.gridHeader.setText(content.title);
        }
    }

    /**
     * Completes immediately when no VIEWMORE card was seen or a load is in progress. Otherwise it
     * completes when the page fetch emits.
     */
    private i.b.b loadMoreArticles() {
        return i.b.b.a((e_2) emitter ->  {
            if (pendingUrl == null || isLoading == true) {
                emitter.onComplete();
                return;
            }

            // The fetch goes into disposables so it is handled together with the click
            // subscription when the holder is released.
            disposables.b(pageClient.fetchPage(content.link.url)
                            .a(
                                    page -> {
                                        t.a(page.pageContent)
                                                .b(pageContent -> pageContent.type == TypedContents.ContentType.ARTICLES)
                                                .c(pageContent -> {
                                                    return t.a(pageContent.content);
                                                })
                                                .b(content -> !seenLinks.contains(((Card) content).link))
                                                .c(readMoreContent -> {
                                                    seenLinks.add(((Card) readMoreContent).link);
                                                });
                                        emitter.onComplete();
                                    },
                                    emitter::a));
        });
    }

    /**
     * Acts on disposables, which holds the click and fetch subscriptions, before the superclass
     * runs.
     */
    @Override
    public void e(Holder holder) {
        disposables.c();
        super.e(holder);
    }

    /**
     * Order matters: bindCards fills seenLinks and pendingUrl before any click can reach
     * loadAndDeliver. Each call adds one more subscription to disposables.
     */
    @Override
    public void a(final Holder holder) {
        super.a(holder);
        bindHeader(holder);
        bindCards(holder);

        /* watch for clicks from items */
        disposables.b(
                pageSubject
                        .a(urlHolder -> {
                            loadAndDeliver(urlHolder);
                        },
                        e -> {
                            logError(e);
                        }));
    }

    /**
     * Only after the load step completes are the collected links attached and the holder pushed.
     * On error the click is only logged and nothing reaches actionSubject.
     */
    private void loadAndDeliver(UrlHolder urlHolder) {
        disposables.b(loadMoreArticles()
                .a(() -> {
                            urlHolder.setUrls(seenLinks);
                            actionSubject.a(urlHolder);
                        },
                        e -> {
                            Log.e(logTag, e.getLocalizedMessage());
                        }));
    }

    private void logError(Throwable e) {
        m.a.a.a(e);
    }

    /**
     * A VIEWMORE card records pendingUrl, and its own link is not added to seenLinks. With several
     * VIEWMORE cards, the last one wins.
     */
    private p<?> createCardModel(Card card) {
        switch (card.template) {
            case VIEWMORE:
                pendingUrl = card.link.url;
                ViewMoreEpoxyModel viewMoreEpoxyModel = new ViewMoreEpoxyModel();
                viewMoreEpoxyModel.idCharSequence(card.id);
                // View-more clicks go straight to actionSubject and skip loadAndDeliver.
                viewMoreEpoxyModel.setUrlObserver(actionSubject);
                viewMoreEpoxyModel.setCard(card);
                return viewMoreEpoxyModel;
            default:
                seenLinks.add(card.link);
                CardSimpleModel cardSimpleModel = new CardSimpleModel();
                cardSimpleModel.setImageUrlBuilder(urlResolver);
                // For example, title "Sport" and card id "42" give "Sport-42". A null title gives
                // "null-42".
                cardSimpleModel.setIdFromText(content.title+"-"+card.id);
                // Plain card clicks go to pageSubject, so they pass through loadAndDeliver.
                cardSimpleModel.setUrlObserver(pageSubject);
                cardSimpleModel.setConfigurationRepository(appPreferences);
                cardSimpleModel.setOfflineClient(offlineClient);
                cardSimpleModel.setIdFromInt(spanCount);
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

        final SimpleEpoxyController controller = new SimpleEpoxyController();

        @Override
        protected void bind(View view) {
            super.bind(view);
            // The grid always has two columns; the spanCount attribute is not read here.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(controller.getAdapter());
        }
    }
}
