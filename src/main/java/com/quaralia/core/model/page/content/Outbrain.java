/*
 * Holds one immutable page-content item with an id, type, a string-to-string map of custom
 * parameters, template, url and widget id. The package-private constructor stores each argument as
 * given, including the map reference, which may be null.
 */
package com.quaralia.core.model.page.content;

import com.quaralia.core.network.adapter.KeyValueMap;

import java.util.Map;

public class Outbrain implements PageContent {

  Outbrain(final String id, final String type, final Map<String, String> customParams, final String template, final String url, final String widgetId) {
    this.id = id;
    this.type = type;
    this.customParams = customParams;
    this.template = template;
    this.url = url;
    this.widgetId = widgetId;
  }

  public final String id;
  public final String type;
  @KeyValueMap
  public final Map<String, String> customParams;
  public final String template;
  public final String url;
  public final String widgetId;
}
