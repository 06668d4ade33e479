/*
 * Looks up the ad container view by its id in the holder's item view and stores it in the holder's
 * container field; unbinding does nothing.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class AdModel$Holder_ViewBinding implements Unbinder {
  public AdModel$Holder_ViewBinding(AdModel.Holder target, View source) {
    target.container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
