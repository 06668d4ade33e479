/*
 * Builds the RemoteViews for one card row of the widget list. The constructor picks a small or big
 * layout from the cell count and, when a card is given, binds title, image, video marker, time and
 * ribbon or label in that order into a single RemoteViews. build() then hands that object back.
 * The image step blocks the calling thread while Picasso downloads the bitmap. Wire content can
 * show a time and never shows a label.
 */
package com.tellaria.android.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.tellaria.android.R;
import com.tellaria.android.UrlResolver;
import com.tellaria.android.application.DateFormatter;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.TypedContents.ContentType;
import com.squareup.picasso.Picasso;

class CardViewBuilder {
    private Context context;
    private Card card;
    private ContentType contentType;
    private UrlResolver urlResolver;

    private RemoteViews views;

    CardViewBuilder(Context context, UrlResolver urlResolver, Card card, ContentType contentType, int cellSize) {
        this.context = context;
        this.urlResolver = urlResolver;
        this.contentType = contentType;
        this.card = card;

        // Get layout
        int layout = R.layout.widget_card_big; // default

        // Build views
        if (cellSize <= 3) layout = R.layout.widget_card_small;
        views = new RemoteViews(context.getPackageName(), layout);

        // Bind data
        if (card != null) {
            bindTitle();
            bindImage();
            bindVideo();
            bindTime();
            bindRibbon();
        }
    }

    private boolean isWireContent() {
        return contentType == ContentType.WIRES;
    }

    private void bindTitle() {
        views.setTextViewText(R.id.widget_card_title, card.title);
    }

    private void bindVideo() {
        if (card.showVideo) bindPlayIcon();
        views.setViewVisibility(R.id.widget_card_has_video, (card.showVideo ? View.VISIBLE : View.GONE));
    }

    private void bindPlayIcon() {
        views.setImageViewResource(R.id.widget_card_has_video, R.drawable.ic_play_circle_filled_white);
    }

    private void bindImage() {
        TypedUrl image;
        // The image reference is assigned inside the condition, so both card.image and its url
        // must be non-null before any loading starts.
        if (card != null && (image = card.image) != null && image.url != null) {
            views.setViewVisibility(R.id.widget_card_image, View.VISIBLE);
            String imageUrl = urlResolver.translate(card.image.url);
            try {
                // Picasso's get() loads synchronously on the current thread, and any failure hides
                // the image view rather than leaving an empty slot.
                Bitmap bitmap = Picasso.get().load(imageUrl).get();
                views.setImageViewBitmap(R.id.widget_card_image, bitmap);

            } catch (Exception e) {
                views.setViewVisibility(R.id.widget_card_image, View.GONE);
            }

        } else {
            views.setViewVisibility(R.id.widget_card_image, View.GONE);
        }
    }

    private void bindRibbon() {
        if (card.ribbon != null) {
            views.setViewVisibility(R.id.widget_card_ribbon, View.VISIBLE);
            views.setViewVisibility(R.id.widget_card_label, View.GONE);
            views.setTextViewText(R.id.widget_card_ribbon, card.ribbon.text);
            // A list with one empty state set makes the style's bg value the default color, and
            // that color is applied through a reflective setBackgroundColor call.
            ColorStateList bg_color = new ColorStateList(
                    new int[][]{new int[0]},
                    new int[]{card.ribbon.style.bg}
            );
            views.setInt(R.id.widget_card_ribbon, "setBackgroundColor", bg_color.getDefaultColor());

        } else if (!isWireContent() && card.label != null) {
            views.setViewVisibility(R.id.widget_card_label, View.VISIBLE);
            views.setViewVisibility(R.id.widget_card_ribbon, View.GONE);
            views.setTextViewText(R.id.widget_card_label, card.label.text);

        } else {
            views.setViewVisibility(R.id.widget_card_label, View.GONE);
            views.setViewVisibility(R.id.widget_card_ribbon, View.GONE);

        }
    }

    private void bindTime() {
        // The time appears only for wire cards without a ribbon. uts is scaled by the long 1000L,
        // so the product is computed in long arithmetic and cannot overflow int.
        if (isWireContent() && card.ribbon == null) {
            String time = DateFormatter.formatShortTime(context, card.uts * 1000L);
            views.setViewVisibility(R.id.widget_card_time, View.VISIBLE);
            views.setTextViewText(R.id.widget_card_time, time);

        } else {
            views.setViewVisibility(R.id.widget_card_time, View.GONE);
        }
    }

    /**
     * Each call returns the same instance that was bound in the constructor.
     */
    RemoteViews build() {
        return views;
    }
}
