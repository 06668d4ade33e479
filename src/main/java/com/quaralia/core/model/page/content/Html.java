/*
 * Immutable page-content item holding text and a type. Its constructor is public, and Lombok adds
 * equality, toString and a builder.
 */
package com.quaralia.core.model.page.content;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode @ToString @Builder
public class Html implements PageContent{

  public Html(final String text, final String type) {
    this.text = text;
    this.type = type;
  }

  public final String text;
  public final String type;
}
