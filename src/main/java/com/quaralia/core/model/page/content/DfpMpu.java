/*
 * Holds one immutable page-content item: id, type, a string-to-string map of custom parameters,
 * template, size and ad unit. The package-private constructor stores each argument as given,
 * including the map reference, which may be null.
 */
package com.quaralia.core.model.page.content;

import com.quaralia.core.network.adapter.KeyValueMap;

import java.util.Map;

public class DfpMpu implements PageContent {

  DfpMpu(final String id, final String type, final Map<String, String> customParams, final String template,
      final String size, final String adUnit) {
    this.id = id;
    this.type = type;
    this.customParams = customParams;
    this.template = template;
    this.size = size;
    this.adUnit = adUnit;
  }

  public final String id;
  public final String type;
  @KeyValueMap
  public final Map<String, String> customParams;
  public final String template;
  public final String size;
  public final String adUnit;
}
