/*
 * Declares an empty marker interface that SmartBannerModelBuilder implements.
 */
package com.tellaria.android.application.page.model;

public interface SmartBannerModelMarker {
}
