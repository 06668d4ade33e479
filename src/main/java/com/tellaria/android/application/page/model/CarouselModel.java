package com.tellaria.android.application.page.model;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellaria.android.ImageUrlBuilder;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.configuration.ConfigurationRepository;
import com.airbnb.epoxy.SimpleEpoxyController;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.r;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.PageContent;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.network.client.OfflineClient;
import com.quaralia.core.network.client.PageClient;

import i.b.e_2;
import i.b.f0.a;
import i.b.n0.c;
import i.b.t;
import i.b.w;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a horizontal row of cards, taken either from the section's own content or from the given
 * cards list. Card clicks go through featuredClicks so the linked page can be loaded before
 * navigating.
 */
public abstract class CarouselModel extends r<CarouselModel.Holder> {


    private static String logTag = "CarouselModel";
    private final c<UrlHolder> featuredClicks = i.b.n0.b.n();
    List<Card> cards;
    ImageUrlBuilder urlResolver;
    PageClient pageRepository;
    ConfigurationRepository config;
    OfflineClient linkValidator;
    w<UrlHolder> navigationSubject;
    Boolean isDisabled;
    TypedContents content;
    int startPosition;
    private a disposables = new a();
    private ArrayList<TypedUrl> visitedUrls = new ArrayList<>();
    /**
     * Set during binding from a VIEWMORE card or the section link. loadPage does nothing while it
     * is null.
     */
    private String lastUrl = null;

    private void bindContentModels(Holder holder) {
        // Cleared before the models are built, because createCardModel refills it with each card
        // link.
        visitedUrls.clear();
        // Entries that are not Cards are dropped.
        List<? extends p<?>> models = t.a(content.content)
                .b((PageContent entity) -> entity instanceof Card)
                .a(Card.class)
                .f((this::createCardModel))
                .k()
                .d();

        holder.controller.setModels(models);
    }

    private void bindHeader(Holder holder) {

        if (holder.header == null) {
            return;
        }

        if (content.title != null) {
            holder.header.setText(content.title);
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setOnClickListener((v) -> navigationSubject.a(UrlHolder.fromUrl(content.link)));
        } else {
            holder.header.setVisibility(View.GONE);
        }
    }

    private void bindCardModels(Holder holder) {
        List<? extends p<?>> models = t.a(cards)
                .b((Card card) -> card instanceof Card)
                .a(Card.class)
                .f((this::createCardModel))
                .k()
                .d();

        holder.controller.setModels(models);
        // Cleared after the models are built, so the links added by createCardModel are not kept.
        // lastUrl becomes the section link, so loadPage will load.
        visitedUrls.clear();
        lastUrl = content.link.url;
    }

    @Override
    public void a(Holder holder) {
        super.a(holder);

        // Without a cards list, the section's own content is shown along with its header. With a
        // list, the header is not bound.
        if (cards == null) {
            bindHeader(holder);
            bindContentModels(holder);
        } else {
            bindCardModels(holder);
        }

        // Held in disposables together with the page loads it starts.
        disposables.b(
                featuredClicks.a((UrlHolder urlHolder) -> observeNavigation(urlHolder),
                        (Throwable e) -> logError(e)));

        // Only featured sections are tagged. Other sections set null so a reused view does not
        // keep an old tag.
        holder.rootView.setTag(content.type == TypedContents.ContentType.FEATUREDCARD ? "CarouselModel" : null);
    }

    private p<?> createCardModel(Card card) {
        switch (card.template) {
            // A VIEWMORE card navigates straight through navigationSubject and records its link as
            // lastUrl. Its link is not added to visitedUrls.
            case VIEWMORE:
                lastUrl = card.link.url;
                return new ViewMoreEpoxyModel_()
                        .id(card.id)
                        .setUrlObserver(navigationSubject)
                        .card(card);
            default:
                // Other cards add their link to visitedUrls and send clicks to featuredClicks.
                visitedUrls.add(card.link);
                return new CardSimpleModel_()
                        .imageUrlBuilder(urlResolver)
                        .idFromText(content.title + "-" + card.id)
                        .urlObserver(featuredClicks)
                        .configurationRepository(config)
                        .offlineClient(linkValidator)
                        .idFromInt(startPosition)
                        .card(card)
                        .parent(content);
        }
    }

    // Loads the linked page and collects its article links, if there is more to load and it is not disabled
    private i.b.b loadPage() {
        return i.b.b.a((e_2) emitter -> {
            // Loads content.link; lastUrl only decides whether to load at all. isDisabled must be
            // non-null.
            if (lastUrl != null && !isDisabled) {
                disposables.b(
                        pageRepository.getPage(content.link.url)
                                .a((Page page) -> {
                                            t.a(page.pageContent)
                                                    .b((TypedContents content) ->
                                                            content.type == TypedContents.ContentType.ARTICLES)
                                                    .c((TypedContents content) -> t.a(content.content))
                                                    .b((PageContent content) ->
                                                            !visitedUrls.contains(((Card) content).link))
                                                    .c((PageContent content) -> visitedUrls.add(((Card) content).link));
                                            emitter.onComplete();
                                        },
                                        (emitter::a)
                                )
                );
            } else {
                emitter.onComplete();
            }
        });
    }

    public void unbind(Holder holder) {
        disposables.c();
        super.e(holder);
    }

    private void logError(Throwable e) {
        m.a.a.a(e);
    }


    /**
     * Navigates after loadPage completes, with visitedUrls as related URLs. Failures are logged
     * and navigation is skipped.
     */
    private void observeNavigation(UrlHolder urlHolder) {
        disposables.b(
                loadPage().a(() -> {
                    urlHolder.setRelatedUrls(visitedUrls);
                    navigationSubject.a(urlHolder);
                }, (Throwable e) -> Log.e(logTag, e.getLocalizedMessage())));
    }


    static class Holder extends BaseViewHolder {

        RecyclerView recyclerView;
        TextView header;

        final SimpleEpoxyController controller = new SimpleEpoxyController();

        @Override
        protected void a(View view) {
            super.a(view);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter is attached once per holder. Later setModels calls update it.
            recyclerView.setAdapter(controller.getAdapter());
            if (header != null) {
                TextStyler.applyLinkStyle(header);
            }
        }
    }
}
