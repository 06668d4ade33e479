/*
 * Declares a member-less interface that OfflineIndicatorModel implements as a type tag.
 */
package com.tellaria.android.application.page.model;

public interface OfflineIndicatorMarker {
}
