/*
 * Finds the view-more button by id, checks that it is a Button and stores it in the holder; a
 * missing or mistyped view raises an error naming the field.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class ViewMoreModel$Holder_ViewBinding implements Unbinder {
  public ViewMoreModel$Holder_ViewBinding(ViewMoreModel.Holder target, View source) {
    target.button = Utils.findRequiredViewAsType(source, R.id.view_more_button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
