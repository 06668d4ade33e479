package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a;

import com.tellaria.android.R;

/**
 * Each line pairs a layout id with a holder field; the two button groups are bound as plain Views.
 */
public final class SmartBanner$Holder_ViewBinding implements Unbinder {
  public SmartBanner$Holder_ViewBinding(SmartBanner.Holder target, View source) {
    target.likeButton = a.c(source, R.id.like_button, "field 'likeButton'", ImageButton.class);
    target.dislikeButton = a.c(source, R.id.dislike_button, "field 'dislikeButton'", ImageButton.class);
    target.yesButton = a.c(source, R.id.yes_button, "field 'yesButton'", Button.class);
    target.yesNoButtons = a.a(source, R.id.yes_no_buttons, "field 'yesNoButtons'");
    target.likeDislikeButtons = a.a(source, R.id.like_dislike_buttons, "field 'likeDislikeButtons'");
    target.title = a.c(source, R.id.smart_banner_title, "field 'title'", TextView.class);
  }
}
