/*
 * Looks up the card layout's child views by id and stores them in a CardModel.Holder's fields, so
 * the holder can bind card data without searching again. Every field except headerIndicator and
 * featuredColorView goes through the optional lookup, which leaves the field null when the layout
 * has no such view, and most CardModel bind steps return early when their field is null.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class CardModel$Holder_ViewBinding implements Unbinder {
  public CardModel$Holder_ViewBinding(CardModel.Holder target, View view) {
    // Plain findViewById keeps any View type and gives null when the id is absent, matching the
    // optional lookups below.
    target.headerIndicator = view.findViewById(R.id.header_indicator);
    target.header = Utils.findOptionalViewAsType(view, R.id.card_header, "field 'header'", TextView.class);
    target.featuredColorView = view.findViewById(R.id.featured_color_view);
    target.image = Utils.findOptionalViewAsType(view, R.id.card_image, "field 'image'", ImageView.class);
    target.hasVideo = Utils.findOptionalViewAsType(view, R.id.card_has_video, "field 'hasVideo'", ImageView.class);
    target.cardUnavailable = Utils.findOptionalViewAsType(view, R.id.card_unavailable, "field 'cardUnavailable'", FrameLayout.class);
    target.isUnavailableOverlay = Utils.findOptionalViewAsType(view, R.id.card_unavailable_overlay, "field 'isUnavailableOverlay'", ImageView.class);
    target.isUnavailableImage = Utils.findOptionalViewAsType(view, R.id.card_unavailable_image, "field 'isUnavailableImage'", ImageView.class);
    target.date = Utils.findOptionalViewAsType(view, R.id.card_time, "field 'date'", TextView.class);
    target.ribbon = Utils.findOptionalViewAsType(view, R.id.card_ribbon, "field 'ribbon'", TextView.class);
    target.title = Utils.findOptionalViewAsType(view, R.id.card_title, "field 'title'", TextView.class);
    target.label = Utils.findOptionalViewAsType(view, R.id.card_label, "field 'label'", TextView.class);
    target.footer = Utils.findOptionalViewAsType(view, R.id.card_footer, "field 'footer'", TextView.class);
  }

  /**
   * Nothing is released here; the holder's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
