/*
 * Drives a VideoView and its overlay of controls for live or on-demand playback. setSource must
 * come before load, which shows the loading views and subscribes to the Maybe source. When a URI
 * arrives, the video is shown and started. unload clears that subscription, stops playback and
 * hides every view. The overlay appears on a touch or on a play or pause press, refreshes itself
 * every 150 ms while visible, and hides after 3000 ms without a new press. Progress goes to
 * observers through notifyEvent, while the PlayerListener handles reset, mode and full-screen
 * requests.
 */
package com.tellaria.android.widget;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;


import com.tellaria.android.application.video.VideoEvent;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Controls a VideoView for live and VOD playback.
 */
public class PlayerCustomController extends VideoPlayerBase implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        SeekBar.OnSeekBarChangeListener {

    private final VideoView videoView;
    private final View loadingView;
    private final View controlsView;
    private final View bigPlayButton;
    private final ProgressBar loadingSpinner;
    private final PlaybackMode mode;
    private final PlayerListener listener;

    /**
     * Set once from mode in the constructor. In live mode this class never wires or shows the big
     * play button.
     */
    private Boolean isLive;
    /**
     * load subscribes to this source, so setSource has to run before load.
     */
    private Maybe<Uri> sourceUri;

    /**
     * A single Runnable instance, so that removeCallbacks can find and cancel the pending hide.
     */
    private final Runnable hideControlsTask = () -> hideControls();

    /**
     * Holds the source subscription made by load. clear in unload disposes it but keeps the
     * container usable for the next load.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private and unset until PlayerCustomController_ViewBinding runs in the constructor, because the
     * binding class writes these fields directly.
     */
    View play;

    View pause;

    SeekBar progress;

    View stop;

    TextView elapsed;

    TextView duration;

    View liveIndicator;

    ImageButton fullScreen;

    public PlayerCustomController(
            View loadingView,
            View controlsView,
            View bigPlayButton,
            ProgressBar loadingSpinner,
            VideoView videoView,
            PlaybackMode mode,
            PlayerListener listener
    ) {
        this.loadingView = loadingView;
        this.controlsView = controlsView;
        this.videoView = videoView;
        this.bigPlayButton = bigPlayButton;
        this.loadingSpinner = loadingSpinner;
        this.mode = mode;
        this.listener = listener;

        // Must run before the listeners below, which dereference the fields this binding fills.
        new PlayerCustomController_ViewBinding(this, controlsView);

        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        // A tap on the visible overlay hides it at once.
        controlsView.setOnClickListener(view -> hideControls());
        videoView.setOnTouchListener(this::onVideoTouch);
        isLive = mode.equals(PlaybackMode.LIVE);

        // Only VOD loads from the big play button
        if (!isLive) {
            bigPlayButton.setOnClickListener(view -> load());
        }

        play.setOnClickListener(view -> startPlayback());
        pause.setOnClickListener(view -> pausePlayback());
        stop.setOnClickListener(view -> unload());
        // Seekbar callbacks come back to this class to seek and to pause the auto-hide.
        progress.setOnSeekBarChangeListener(this);

        // Full-screen button click is handled by the listener
        fullScreen.setOnClickListener(listener::toggleFullscreen);
    }

    private void hideControls() {
        controlsView.setVisibility(View.GONE);
    }

    /**
     * Removing first leaves at most one pending hide, so each call restarts the 3000 ms window
     * instead of letting an earlier hide fire.
     */
    private void scheduleHide() {
        controlsView.removeCallbacks(hideControlsTask);
        controlsView.postDelayed(hideControlsTask, 3000);
    }

    private void showControls() {
        controlsView.setVisibility(View.VISIBLE);
        updateProgress();
        scheduleHide();
    }

    /**
     * Runs only while the overlay is visible and reposts itself every 150 ms. The loop ends on the
     * first run after the overlay is hidden.
     */
    private void updateProgress() {
        if (controlsView.getVisibility() == View.VISIBLE) {

            // A positive duration is treated as seekable media, so the seekbar, the times and the
            // full-screen button are shown. Otherwise only the live indicator may show, and only
            // while the video is playing.
            if (videoView.getDuration() > 0) {
                liveIndicator.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                elapsed.setVisibility(View.VISIBLE);
                duration.setVisibility(View.VISIBLE);

                // Update the elapsed time
                String elapsedTime = DateUtils.formatElapsedTime(videoView.getCurrentPosition() / 1000);
                elapsed.setText(elapsedTime);

                // Update the total time
                String durationTime = DateUtils.formatElapsedTime(videoView.getDuration() / 1000);
                duration.setText(durationTime);

                // The seekbar max is the duration in milliseconds, set in onPrepared, so the raw
                // position maps onto it directly. The texts above use whole seconds: 125900 ms is
                // truncated to 125 s and shown as 02:05.
                progress.setProgress(videoView.getCurrentPosition());
                fullScreen.setVisibility(View.VISIBLE);
            } else {
                liveIndicator.setVisibility(videoView.isPlaying() ? View.VISIBLE : View.GONE);
                elapsed.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                fullScreen.setVisibility(View.GONE);
            }

            // Pause shows while playing and play shows while paused. Neither shows when the video
            // cannot pause or has no positive duration.
            if (videoView.isPlaying() && videoView.canPause() && videoView.getDuration() > 0) {
                play.setVisibility(View.GONE);
                pause.setVisibility(View.VISIBLE);
            } else if (!videoView.isPlaying() && videoView.canPause() && videoView.getDuration() > 0) {
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.GONE);
            } else {
                pause.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }

            // The next refresh checks visibility again before doing anything.
            controlsView.postDelayed(() -> updateProgress(), 150);
        }
    }

    @Override
    public void unload() {
        // A source still on its way is dropped, so the video does not start after this.
        disposables.clear();
        listener.onReset();
        videoView.stopPlayback();
        loadingView.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        controlsView.setVisibility(View.GONE);

        // Only VOD shows the big play button again
        if (!isLive) {
            bigPlayButton.setVisibility(View.VISIBLE);
        }

        // Observers also get VIDEO_UNLOAD when load fails and calls unload.
        notifyEvent(VideoEvent.VIDEO_UNLOAD);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Completion is only reported; the views stay as they are.
        notifyEvent(VideoEvent.COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Hides the spinner but not loadingView. In VOD mode it shows the big play button again so
        // the user can call load once more.
        loadingSpinner.setVisibility(View.GONE);

        if (!isLive) {
            bigPlayButton.setVisibility(View.VISIBLE);
        }

        // Returning false leaves the error unhandled, so VideoView's own error handling still
        // runs.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The seekbar counts in milliseconds, so seekTo in onProgressChanged can use its value
        // unchanged.
        progress.setMax(mediaPlayer.getDuration());
        loadingSpinner.setVisibility(View.GONE);
        // Observers receive PLAY here when the media is prepared, and again on each play button
        // press.
        notifyEvent(VideoEvent.PLAY);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. setProgress calls from updateProgress also reach this method and
        // must not seek.
        if (fromUser) {
            videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the overlay up while the thumb is being dragged.
        controlsView.removeCallbacks(hideControlsTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Re-arms the hide to fire 3000 ms after the thumb is released.
        controlsView.postDelayed(hideControlsTask, 3000);
    }

    private void startPlayback() {
        videoView.start();
        showControls();
        notifyEvent(VideoEvent.PLAY);
    }

    private void pausePlayback() {
        videoView.pause();
        showControls();
        notifyEvent(VideoEvent.PAUSE);
    }

    @Override
    public void setSource(Maybe<Uri> uri) {
        this.sourceUri = uri;
    }

    @Override
    public PlaybackMode getMode() {
        return mode;
    }

    @Override
    public String getTypeName() {
        return "native";
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void load() {
        loadingView.setVisibility(View.VISIBLE);
        loadingSpinner.setVisibility(View.VISIBLE);
        if (!isLive) {
            bigPlayButton.setVisibility(View.GONE);
        }

        // Fetch the URI
        disposables.add(sourceUri.subscribe(uri -> {
            // Runs when the Maybe emits: the URI is set, then the view is shown and started. An
            // empty Maybe calls neither callback, so the loading views stay up.
            videoView.setVideoURI(uri);
            videoView.setVisibility(View.VISIBLE);
            videoView.start();
        }, error -> {
            // A failed source is logged and fully unloaded, which also clears this subscription.
            Timber.e(error);
            unload();
        }));

        // Notify the listener of the playback mode
        listener.onModeChanged(mode);
        // VIDEO_LOAD and the mode change go out right away, before any URI has arrived.
        notifyEvent(VideoEvent.VIDEO_LOAD);
    }

    @Override
    public Double getPosition() {
        try {
            // Returns seconds as a double, so 2500 ms gives 2.5. If the player is in a state where
            // the position cannot be read, the IllegalStateException yields 0.
            return videoView.getCurrentPosition() / 1000.0;
        } catch (IllegalStateException exception) {
            return 0.00;
        }
    }

    private boolean onVideoTouch(View view, MotionEvent motionEvent) {
        // Only the press that starts a touch opens the overlay; other actions are not consumed.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        showControls();

        // Event handled
        return true;
    }
}
