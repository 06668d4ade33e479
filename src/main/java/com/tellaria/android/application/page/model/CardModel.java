/*
 * Binds one content card into a list row: title, image, video badge, date, ribbon or label,
 * footer, offline-unavailable marker and, for the first card of a titled section, the section
 * header. Each bind step reads the card plus its parent section (content) and skips views the
 * holder's layout lacks. Clicks become UrlHolder values on navigationSubject. For a big card in a
 * featured section the click goes through featuredClicks instead, which first fetches the
 * section's linked page unless isDisabled is set, then attaches the article links gathered in
 * visitedUrls. Subscriptions are kept in disposables, which unbind clears.
 */
package com.tellaria.android.application.page.model;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.DateFormatter;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.PageContent;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.network.client.OfflinePageClient;
import com.quaralia.core.network.client.OnlinePageClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.core.view.ViewCompat;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class CardModel extends EpoxyModelWithHolder<CardModel.Holder> {


    private static String logTag = "CardModel";
    /**
     * Private bus for featured big-card clicks; bind subscribes to it, and a PublishSubject sends
     * each click only to the subscriptions active at that moment.
     */
    private final Subject<UrlHolder> featuredClicks = PublishSubject.create();
    /**
     * card, content, config and navigationSubject are read without null checks, so they must be
     * set before bind runs.
     */
    Card card;
    AppPreferences config;
    OfflineUrlResolver urlResolver;
    OnlinePageClient pageRepository;
    OfflinePageClient linkValidator;
    Observer<UrlHolder> navigationSubject;
    /**
     * Unboxed when the page loader runs, so it must hold a value by then; true skips the fetch and
     * navigates with the links already collected.
     */
    Boolean isDisabled;
    TypedContents content;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Links gathered from fetched pages; this class never clears it, so each later load only
     * appends links not already present.
     */
    private ArrayList<TypedUrl> visitedUrls = new ArrayList<>();

    private void bindHeader(Holder holder) {
        if (holder.header == null) {
            return;
        }

        // Only the section's first item shows the header, so a row of cards gets a single title;
        // equals decides which card is first.
        if (content.title != null && content.content.get(0).equals(card)) {
            // Featured sections use their style background; other sections use the carousel box
            // colour. A featured section without a style is drawn as the other sections.
            holder.header.setBackgroundColor(content.type == TypedContents.ContentType.FEATUREDCARD && content.style != null ? content.style.bg :
                    holder.getContext().getResources().getColor(R.color.carouselBoxBackground));
            holder.header.setText(content.title);
            holder.header.setVisibility(View.VISIBLE);
            // Styled featured headers take the theme text colour; the others take the subhead text
            // appearance, which sets size and colour from that style.
            if (content.type == TypedContents.ContentType.FEATUREDCARD && content.style != null) {
                holder.header.setTextColor(content.style.getThemeTextColor());
            } else {
                holder.header.setTextAppearance(holder.getContext(), R.style.TextAppearance_AppCompat_Subhead);
            }
            // A header link adds the chevron and a click target, and without one both are removed,
            // because a reused holder may still carry them from an earlier card.
            if (content.link != null) {
                TextStyler.showChevron(holder.header);
                holder.header.setOnClickListener((v) -> navigationSubject.onNext(UrlHolder.fromUrl(content.link)));
            } else {
                TextStyler.hideChevron(holder.header);
                holder.header.setOnClickListener(null);
            }
        } else {
            holder.header.setVisibility(View.GONE);
        }
    }

    private void bindHeaderIndicator(Holder holder) {
        if (holder.headerIndicator == null) {
            return;
        }

        // Shown on every bind, with the style background for styled featured sections and the
        // default indicator colour otherwise.
        holder.headerIndicator.setVisibility(View.VISIBLE);
        holder.headerIndicator.setBackgroundColor(
                content.type == TypedContents.ContentType.FEATUREDCARD && content.style != null ?
                        content.style.bg : holder.getContext().getResources().getColor(R.color.feature_indicator));
    }

    private void bindFooter(Holder holder) {

        if (holder.footer == null) {
            return;
        }

        // A reused holder may still show an earlier card's footer, so a card without one hides the
        // view.
        if (card.footer != null) {
            holder.footer.setVisibility(View.VISIBLE);
            holder.footer.setText(card.footer.title);
            holder.footer.setOnClickListener((v) -> navigationSubject.onNext(UrlHolder.fromUrl(card.footer.link)));
        } else {
            holder.footer.setVisibility(View.GONE);
        }
    }

    private void bindRibbon(Holder holder) {
        if (holder.ribbon == null || holder.label == null) {
            return;
        }

        // A ribbon takes precedence over the label, labels are not shown in wires sections, and a
        // card with neither hides both views.
        if (card.ribbon != null) {
            holder.ribbon.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.GONE);
            holder.ribbon.setText(card.ribbon.text);
            // A single empty state set matches every view state, so the ribbon is tinted with the
            // one style colour whatever its pressed or enabled state.
            ViewCompat.setBackgroundTintList(holder.ribbon, new ColorStateList(
                    new int[][]{new int[0]},
                    new int[]{card.ribbon.style.bg}
            ));
        } else if (!isWires() && card.label != null) {
            holder.label.setVisibility(View.VISIBLE);
            holder.ribbon.setVisibility(View.GONE);
            holder.label.setText(card.label.text);
        } else {
            holder.label.setVisibility(View.GONE);
            holder.ribbon.setVisibility(View.GONE);
        }
    }

    private void bindImage(Holder holder) {
        if (holder.image == null) {
            return;
        }

        if (card.image != null) {
            holder.image.setVisibility(View.VISIBLE);
            String url = urlResolver.resolve(card.image.url);
            RequestCreator creator = Picasso.get().load(url);

            // The background colour and placeholder drawable are set only from API 21 (Lollipop)
            // on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.image.setBackgroundResource(R.color.colorPlaceholderImg);
                creator.placeholder(R.drawable.ic_img_placeholder);
            }

            // fit() waits until the view is measured and resizes the image to its bounds;
            // centerCrop then fills those bounds, cropping the overflow.
            creator.fit().centerCrop().into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.cardUnavailable.setVisibility(View.GONE);
        }
    }

    private void bindUnavailable(Holder holder) {
        if (holder.isUnavailableImage == null) {
            return;
        }

        // A card is marked unavailable only in offline mode when its link is not stored for
        // offline use. A card without a link opens nothing and is not marked.
        if (config.isOfflineModeEnabled() && card.link != null && !(linkValidator.isPageCached(card.link.url))) {
            holder.isUnavailableImage.setVisibility(View.VISIBLE);
            // The overlay is optional in the layout and follows the image's visibility when
            // present.
            if (holder.isUnavailableOverlay != null) {
                holder.isUnavailableOverlay.setVisibility(View.VISIBLE);
            }
        } else {
            holder.isUnavailableImage.setVisibility(View.GONE);
            if (holder.isUnavailableOverlay != null) {
                holder.isUnavailableOverlay.setVisibility(View.GONE);
            }
        }
    }

    private void bindDate(Holder holder) {
        if (holder.date == null) {
            return;
        }

        // Same condition as isDateVisible; change both together.
        if (isWires() && card.ribbon == null) {
            // The 1000L literal makes the product a long, so if uts is an int, a value such as
            // 3,000,000 becomes 3,000,000,000 rather than overflowing.
            String formatted = DateFormatter.formatShortTime(holder.getContext(), card.uts * 1000L);
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(formatted);
        } else {
            holder.date.setVisibility(View.GONE);
        }
    }

    private void bindVideoBadge(Holder holder) {
        if (holder.hasVideo != null) {
            holder.hasVideo.setVisibility(card.showVideo ? View.VISIBLE : View.GONE);
        }
    }

    private void bindTitle(Holder holder) {
        if (holder.title != null) {
            holder.title.setText(card.title);
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // A card without a link gets no root listener here; the link is read when the click
        // happens, not at bind time.
        if (card.link != null) {
            holder.rootView.setOnClickListener((v) -> {
                UrlHolder urlHolder = UrlHolder.fromUrl(card.link);
                switch (card.template) {
                    default:
                        // Big cards of featured sections go through featuredClicks, which loads
                        // the section page first; every other card navigates at once.
                        if (content.type == TypedContents.ContentType.FEATUREDCARD &&
                                card.template == Card.CardTemplate.BIG) {
                            featuredClicks.onNext(urlHolder);
                        } else {
                            navigationSubject.onNext(urlHolder);
                        }
                        break;
                }
            });
        }

        bindHeader(holder);
        bindTitle(holder);
        bindImage(holder);
        bindVideoBadge(holder);
        bindDate(holder);
        bindRibbon(holder);
        bindFooter(holder);
        bindUnavailable(holder);
        bindHeaderIndicator(holder);

        // Featured sections also get the colour strip and carousel sizing; only big cards
        // subscribe, matching the click routing above.
        if (content.type == TypedContents.ContentType.FEATUREDCARD) {
            bindFeaturedLayout(holder);
            if (card.template == Card.CardTemplate.BIG) {
                // Added on each bind and cleared by unbind, so after an unbind and bind cycle one
                // subscription is live and a click starts one page load.
                disposables.add(
                        featuredClicks.subscribe((UrlHolder urlHolder) -> observeNavigation(urlHolder),
                                (Throwable e) -> logError(e)));
            }
        }
    }

    /**
     * Ends the featured click subscription and the page loads of this bind, so a later bind adds
     * the only one.
     */
    @Override
    public void unbind(Holder holder) {
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the composite
        // open for the next bind's additions.
        disposables.clear();
        super.unbind(holder);
    }

    public boolean isWires() {
        return content.type == TypedContents.ContentType.WIRES;
    }

    /**
     * True when bindDate shows the card's date: wires cards without a ribbon.
     */
    public boolean isDateVisible() {
        return isWires() && card.ribbon == null;
    }

    private void bindFeaturedLayout(Holder holder) {
        bindFeaturedColor(holder);
        holder.rootView.setTag("CardModel");
        // Only the carousel_card layout is resized; other layouts keep their own size.
        if (holder.rootView.getId() == R.id.carousel_card) {
            Resources res = holder.rootView.getResources();
            int screenWidth = res.getDisplayMetrics().widthPixels;
            int leftRightMarginWidth = holder.rootView.getResources().getDimensionPixelSize(R.dimen.small_material_padding);
            // Half the screen width, minus three margins
            int availableWidthWithoutMargins = (screenWidth / 2) - (leftRightMarginWidth * 3);
            // For example, a 1080-pixel screen with 16-pixel padding gives 540 - 48 = 492 pixels,
            // so about two cards fit across with their margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    availableWidthWithoutMargins,
                    res.getDimensionPixelSize(R.dimen.carousel_card_height));
            params.setMargins(leftRightMarginWidth, 0, leftRightMarginWidth, 0);
            holder.rootView.setLayoutParams(params);
        }
    }


    private void observeNavigation(UrlHolder urlHolder) {
        // Navigation waits for the page loader. A failed load is only logged, and String.valueOf
        // turns a null message into the text "null"; no navigation happens then.
        disposables.add(
                createPageLoader()
                        .subscribe(() -> {
                                    // The holder carries every link collected so far, including
                                    // links from earlier loads.
                                    urlHolder.setUrls(visitedUrls);
                                    navigationSubject.onNext(urlHolder);
                                },
                                (Throwable e) -> Log.e(logTag, String.valueOf(e.getLocalizedMessage())))
        );
    }


    private void bindFeaturedColor(Holder holder) {
        if (holder.featuredColorView != null) {
            holder.featuredColorView.setVisibility(View.VISIBLE);
            // Without a style the view is still shown but keeps its layout background.
            if (content.style != null) {
                holder.featuredColorView.setBackgroundColor(content.style.bg);
            }
        }
    }

    // Loads the linked page and collects its article links, unless disabled
    private Completable createPageLoader() {
        // Completable.create runs this body once per subscriber, so each featured click starts its
        // own fetch.
        return Completable.create(emitter -> {
            if (isDisabled) {
                emitter.onComplete();
            } else {
                // The fetch subscription is held in disposables, so unbind cancels a load in
                // flight and its completion never fires.
                disposables.add(pageRepository.fetchPage(content.link.url)
                        .subscribe((Page page) -> {
                                    // Only ARTICLES sections are read, and each of their items is
                                    // cast to Card, so these sections must hold only cards. Items
                                    // are checked and added one at a time, so links A, B, A add A
                                    // and B once each.
                                    Observable.fromIterable(page.pageContent)
                                            .filter((TypedContents content) ->
                                                    content.type == TypedContents.ContentType.ARTICLES)
                                            .flatMap((TypedContents content) -> Observable.fromIterable(content.content))
                                            .filter((PageContent content) ->
                                                    !visitedUrls.contains(((Card) content).link))
                                            .forEach((PageContent content) ->
                                                    visitedUrls.add(((Card) content).link));
                                    // Completes only after the scan, so navigation sees the full
                                    // list.
                                    emitter.onComplete();
                                },
                                (emitter::onError)
                        ));
            }
        });
    }

    private void logError(Throwable e) {
        Timber.e(e);
    }

    /**
     * Holds the views of whichever card layout was inflated; fields for views that layout lacks
     * stay null.
     */
    static final class Holder extends BaseViewHolder {

        View headerIndicator;
        TextView header;
        View featuredColorView;
        ImageView image;
        ImageView hasVideo;
        FrameLayout cardUnavailable;
        ImageView isUnavailableOverlay;
        ImageView isUnavailableImage;
        TextView date;
        TextView ribbon;
        TextView title;
        TextView label;
        TextView footer;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new CardModel$Holder_ViewBinding(this, view);
            if (footer != null) {
                // The footer chevron is added once when the view is created, not on each bind.
                TextStyler.showChevron(footer);
            }
        }
    }
}
