/*
 * Finds the article web view and the contributors text view by id in the item view and assigns
 * them to the holder. A missing or wrongly typed view makes the lookup throw, and unbinding does
 * nothing.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;
import com.tellaria.android.application.views.LollipopFixedWebView;

public final class ArticleBodyModel$Holder_ViewBinding implements Unbinder {
  public ArticleBodyModel$Holder_ViewBinding(ArticleBodyModel.Holder target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.article_webview, "field 'webView'", LollipopFixedWebView.class);
    target.contributors = Utils.findRequiredViewAsType(source, R.id.article_contributors_body, "field 'contributors'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
