/*
 * Immutable page-content item made of a url, text and logo url, set once by the package-private
 * constructor. Lombok supplies field-based equality, toString and a builder.
 */
package com.quaralia.core.model.page.content;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode @ToString @Builder
public class Featured implements PageContent {
  Featured(final String url, final String text, final String logoUrl) {
    this.url = url;
    this.text = text;
    this.logoUrl = logoUrl;
  }

  public final String url;
  public final String text;
  public final String logoUrl;
}
