/*
 * Immutable footer holding a title and a TypedUrl link, set once by the package-private
 * constructor. Lombok adds equals, hashCode, toString and a builder.
 */
package com.quaralia.core.model.page.content;

import com.quaralia.core.model.TypedUrl;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode @ToString @Builder
public class Footer {
  Footer(final String title, final TypedUrl link) {
    this.title = title;
    this.link = link;
  }

  public final String title;
  public final TypedUrl link;
}
