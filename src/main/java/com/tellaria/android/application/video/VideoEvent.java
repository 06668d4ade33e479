/*
 * Player lifecycle events that the player hands to VideoTracker, which maps each to an Adobe media
 * call.
 */
package com.tellaria.android.application.video;

/**
 * Represents model for video event
 */
public enum VideoEvent {

    VIDEO_LOAD("video_load"),
    VIDEO_UNLOAD("video_unload"),
    PLAY("play"),
    PAUSE("pause"),
    COMPLETE("COMPLETE");

    VideoEvent(String value) {
    }

}
