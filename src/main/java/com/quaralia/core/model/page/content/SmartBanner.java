/*
 * Immutable page-content item with an id, type and template, set only through the package-private
 * constructor.
 */
package com.quaralia.core.model.page.content;

public class SmartBanner implements PageContent {
  SmartBanner(final String id, final String type, final String template) {
    this.id = id;
    this.type = type;
    this.template = template;
  }

  public final String id;
  public final String type;
  public final String template;
}
