/*
 * Finds the web view by id as a LollipopFixedWebView and stores it in the holder; a missing or
 * mistyped view raises an error naming the field.
 */
package com.tellaria.android.application.page.model;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;
import com.tellaria.android.application.views.LollipopFixedWebView;

public final class WebViewModel$Holder_ViewBinding implements Unbinder {
  public WebViewModel$Holder_ViewBinding(WebViewModel.Holder target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
  }
}
