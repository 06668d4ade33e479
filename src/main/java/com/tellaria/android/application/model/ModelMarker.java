/*
 * Declares an empty marker interface, implemented by the action-row model builder.
 */
package com.tellaria.android.application.model;

public interface ModelMarker {
}
