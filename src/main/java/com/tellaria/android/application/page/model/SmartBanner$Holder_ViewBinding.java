/*
 * Resolves the banner's like, dislike and yes buttons, the two button groups and the title by id
 * into the holder. The two groups are kept as plain Views and the rest with their widget types; a
 * missing or mistyped view raises an error naming the field.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class SmartBanner$Holder_ViewBinding implements Unbinder {
  public SmartBanner$Holder_ViewBinding(SmartBanner.Holder target, View source) {
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", ImageButton.class);
    target.dislikeButton = Utils.findRequiredViewAsType(source, R.id.dislike_button, "field 'dislikeButton'", ImageButton.class);
    target.yesButton = Utils.findRequiredViewAsType(source, R.id.yes_button, "field 'yesButton'", Button.class);
    target.yesNoButtons = Utils.findRequiredView(source, R.id.yes_no_buttons, "field 'yesNoButtons'");
    target.likeDislikeButtons = Utils.findRequiredView(source, R.id.like_dislike_buttons, "field 'likeDislikeButtons'");
    target.title = Utils.findRequiredViewAsType(source, R.id.smart_banner_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
