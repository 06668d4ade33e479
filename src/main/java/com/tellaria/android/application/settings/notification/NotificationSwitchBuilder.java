/*
 * Marker interface for the generated notification model; it declares no methods.
 */
package com.tellaria.android.application.settings.notification;

public interface NotificationSwitchBuilder {
}
