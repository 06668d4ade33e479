package com.tellaria.android.application.notification;

/**
 * View contract of the notification screen (the P type of NotificationActivity).
 */
public interface NotificationView {
}
