/*
 * Wires the six views of a full article row into the holder by id: the header indicator as a plain
 * View, the title, date, label and ribbon text views, and the article web view. Any missing or
 * wrongly typed view makes the lookup throw with the quoted field name in its message, and
 * unbinding does nothing.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;
import com.tellaria.android.application.views.LollipopFixedWebView;

public final class ArticleModel$Holder_ViewBinding implements Unbinder {
  public ArticleModel$Holder_ViewBinding(ArticleModel.Holder target, View source) {
    target.headerIndicator = Utils.findRequiredView(source, R.id.header_indicator, "field 'headerIndicator'");
    target.title = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.article_date, "field 'date'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.article_label, "field 'label'", TextView.class);
    target.ribbon = Utils.findRequiredViewAsType(source, R.id.article_ribbon, "field 'ribbon'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.article_webview, "field 'webView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
  }
}
