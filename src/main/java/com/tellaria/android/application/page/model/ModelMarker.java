package com.tellaria.android.application.page.model;

/** Marker interface. */
public interface ModelMarker {
}
