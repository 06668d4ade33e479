/*
 * Fills the holder's image, text and chevron fields by finding each view by id under the source
 * view and casting it to its widget type. The quoted field name is used in the helper's error text
 * if a required view is absent, and unbind holds no references, so it does nothing.
 */
package com.tellaria.android.application.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class ActionModel$Holder_ViewBinding implements Unbinder {
  public ActionModel$Holder_ViewBinding(ActionModel.Holder target, View source) {
    target.image = Utils.findRequiredViewAsType(source, R.id.action_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'text'", TextView.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.action_chevron, "field 'chevron'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
