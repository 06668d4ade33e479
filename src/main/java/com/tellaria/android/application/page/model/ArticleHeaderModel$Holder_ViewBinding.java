package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a;

import com.tellaria.android.R;

public final class ArticleHeaderModel$Holder_ViewBinding implements Unbinder {
  public ArticleHeaderModel$Holder_ViewBinding(ArticleHeaderModel.Holder target, View source) {
    // This field is bound as a plain View, without the class check used for the other fields.
    target.headerIndicator = a.a(source, R.id.header_indicator, "field 'headerIndicator'");
    target.title = a.c(source, R.id.article_title, "field 'title'", TextView.class);
    target.date = a.c(source, R.id.article_date, "field 'date'", TextView.class);
    target.label = a.c(source, R.id.article_label, "field 'label'", TextView.class);
    target.ribbon = a.c(source, R.id.article_ribbon, "field 'ribbon'", TextView.class);
    target.featuredContainer = a.c(source, R.id.article_featured_container, "field 'featuredContainer'", LinearLayout.class);
    target.featuredText = a.c(source, R.id.article_featured_text, "field 'featuredText'", TextView.class);
    target.featuredLogo = a.c(source, R.id.article_featured_logo, "field 'featuredLogo'", ImageView.class);
    // This id is distinct from the body model's article_contributors_body.
    target.contributors = a.c(source, R.id.article_contributors_header, "field 'contributors'", TextView.class);
    target.summary = a.c(source, R.id.article_summary, "field 'summary'", TextView.class);
  }

  /**
   * The body is empty, so all bound fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
