/*
 * Finds the separator view by id and stores it in the holder as a plain View; a missing id raises
 * an error naming the field.
 */
package com.tellaria.android.application.page.model;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class SeparatorModel$Holder_ViewBinding implements Unbinder {
  public SeparatorModel$Holder_ViewBinding(SeparatorModel.Holder target, View source) {
    target.separator = Utils.findRequiredView(source, R.id.featured_separator_view, "field 'separator'");
  }

  @Override
  public void unbind() {
  }
}
