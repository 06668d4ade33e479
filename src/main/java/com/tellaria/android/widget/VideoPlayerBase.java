/*
 * Common contract for the app's video players, built on java.util.Observable so that observers are
 * told of VideoEvent values. The PlayerListener receives full-screen toggles, resets and mode
 * changes.
 */
package com.tellaria.android.widget;

import android.net.Uri;
import android.view.View;

import com.tellaria.android.application.video.VideoEvent;

import java.util.Observable;

import io.reactivex.Maybe;

public abstract class VideoPlayerBase extends Observable {

    public interface PlayerListener {

        void toggleFullscreen(View view);

        void onReset();

        void onModeChanged(PlaybackMode mode);
    }

    public enum PlaybackMode {
        LIVE, VOD;

        @Override
        public String toString() {
            // Gives "live" and "vod".
            return super.toString().toLowerCase();
        }
    }

    /**
     * setChanged must come first, because notifyObservers skips the call while the changed flag is
     * clear. Each observer receives the event as its argument.
     */
    void notifyEvent(VideoEvent event) {
        setChanged();
        notifyObservers(event);
    }

    public abstract void setSource(Maybe<Uri> uri);

    public abstract String getTypeName();

    public abstract PlaybackMode getMode();

    public abstract boolean isPlaying();

    public abstract void load();

    public abstract void unload();

    public abstract Double getPosition();
}
