/*
 * Fills the player contract for on-demand video without driving any view. The constructor keeps
 * none of its arguments, setSource, load and unload have no effect, and every query returns a
 * fixed value.
 */
package com.tellaria.android.widget;

import android.net.Uri;
import android.view.View;

import com.tellaria.android.application.page.PageFragment;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.page.header.PageHeader;

import io.reactivex.Maybe;

public class VodPlayerController extends VideoPlayerBase {
    public interface VodListener {
        void stopPlayer();
    }

    public VodPlayerController(
        PageFragment fragment,
        PageHeader header,
        Tracking tracking,
        View playerArea,
        View resetButton,
        View playButton,
        VodListener vodListener,
        PlayerListener playerListener
    ) {
    }

    @Override
    public void setSource(Maybe<Uri> uri) {
    }

    @Override
    public PlaybackMode getMode() {
        // Returns VOD whatever was passed to the constructor.
        return PlaybackMode.VOD;
    }

    @Override
    public String getTypeName() {
        return null;
    }

    @Override
    public boolean isPlaying() {
        // Never reports playback.
        return false;
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
    }

    @Override
    public Double getPosition() {
        return null;
    }
}
