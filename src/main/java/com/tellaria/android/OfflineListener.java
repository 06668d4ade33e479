package com.tellaria.android;

/**
 * Outcome of an offline mode switch made through OfflineSwitchController. The callbacks may come
 * from a background thread (the download ends there).
 */
public interface OfflineListener {
    void onOnline();

    void onOffline();

    void onSwitchCancelled();

    default void onSwitchStarted() {
    }

    default void onSwitchFailed() {
    }
}
