/*
 * Empty implementation of NotificationView, adding no state or behavior.
 */
package com.tellaria.android.application.notification;

public class NotificationViewImpl implements NotificationView {
}
