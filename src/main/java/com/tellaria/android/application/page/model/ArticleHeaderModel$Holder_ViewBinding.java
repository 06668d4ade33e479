/*
 * Wires all ten header views of an article row into the holder by id. The header indicator is
 * taken as a plain View, and the rest are checked against their declared types: text views, the
 * featured container layout and the featured logo image. Each lookup throws if the view is missing
 * or has another type, with the quoted field name in the message, so the layout must contain every
 * id. Unbinding does nothing, so the holder keeps its views.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class ArticleHeaderModel$Holder_ViewBinding implements Unbinder {
  public ArticleHeaderModel$Holder_ViewBinding(ArticleHeaderModel.Holder target, View source) {
    target.headerIndicator = Utils.findRequiredView(source, R.id.header_indicator, "field 'headerIndicator'");
    target.title = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.article_date, "field 'date'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.article_label, "field 'label'", TextView.class);
    target.ribbon = Utils.findRequiredViewAsType(source, R.id.article_ribbon, "field 'ribbon'", TextView.class);
    target.featuredContainer = Utils.findRequiredViewAsType(source, R.id.article_featured_container, "field 'featuredContainer'", LinearLayout.class);
    target.featuredText = Utils.findRequiredViewAsType(source, R.id.article_featured_text, "field 'featuredText'", TextView.class);
    target.featuredLogo = Utils.findRequiredViewAsType(source, R.id.article_featured_logo, "field 'featuredLogo'", ImageView.class);
    target.contributors = Utils.findRequiredViewAsType(source, R.id.article_contributors_header, "field 'contributors'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.article_summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
