/*
 * Bridges one video player to an Adobe media session. The constructor registers as a
 * java.util.Observer on the player, copies the page's Adobe params, adds live overrides when the
 * player is in LIVE mode and creates the MediaTracker. Each VideoEvent then maps to a session
 * start, end, play, pause or complete call, and PLAY also starts a one-second playhead loop that
 * runs while the player is playing. release ends the session and detaches from the player.
 */
package com.tellaria.android.application.video;

import android.os.Handler;

import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MediaTracker;
import com.tellaria.android.widget.VideoPlayerBase;
import com.quaralia.core.model.page.AdobeTracking;
import com.quaralia.core.model.page.Tracking;


import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import timber.log.Timber;

/**
 * Class to track adobe video play/stop/pause actions and playhead position
 */
public class VideoTracker implements Observer {

    /**
     * Stays empty when the page has no "lng", which makes the live video name "live_".
     */
    private String language = "";
    private MediaTracker mediaTracker;
    private VideoPlayerBase player;
    /**
     * Page Adobe params plus live overrides; the single source for the media object and the
     * context data.
     */
    private Map<String, String> adobeParams;

    /**
     * The language must be read before addLiveParams, which builds the live video name from it.
     * When pageData.adobe is set, pageData.generic.customParams must be non-null too.
     */
    public VideoTracker(VideoPlayerBase player, Tracking pageData) {
        this.player = player;
        this.player.addObserver(this);
        adobeParams = new HashMap<>();
        if ((pageData != null) && (pageData.adobe != null)) {
            AdobeTracking aTrack = pageData.adobe;
            if (aTrack.customParams != null) {
                adobeParams.putAll(aTrack.customParams);
            }
            // Without "lng" the language stays empty.
            if (pageData.generic.customParams.containsKey("lng")) {
                language = pageData.generic.customParams.get("lng");
            }
        }
        HashMap<String, Object> mediaConfig = new HashMap<>();
        mediaConfig.put("config.channel", "tellaria");
        mediaConfig.put("config.downloadedcontent", false);
        mediaTracker = Media.createTracker(mediaConfig);
        addLiveParams();
    }

    /**
     * Page params go in first, and the player name and version keys are put after them, so they
     * replace any page values for those keys.
     */
    private HashMap<String, String> buildContextData() {
        HashMap<String, String> returned = new HashMap<>();
        if (adobeParams != null) {
            io.reactivex.Observable.fromIterable(adobeParams.entrySet()).forEach(entry -> returned.put(entry.getKey(), entry.getValue()));
        }
        returned.put("ern.video.videoplayername", getPlayerName());
        returned.put("ern.video.videoplayerversion", "MediaSDK 2.1.0");
        returned.put("a.media.playerName", getPlayerName());
        returned.put("a.media.network", "app");
        return returned;
    }

    /**
     * The duration is read in seconds from "ern.video.videoduration". Live playback sets it to
     * "none", which gives 86400. Any other non-empty value must parse as a double, or
     * Double.valueOf throws.
     */
    private HashMap<String, Object> buildMediaData() {
        Double mediaDuration;
        String rawDuration = getAdobeParam("ern.video.videoduration");
        if (rawDuration.isEmpty() || rawDuration.equals("none")) {
            // fall back to one day (in seconds) when no duration is known
            mediaDuration = Double.valueOf("86400");
        } else {
            mediaDuration = Double.valueOf(getAdobeParam("ern.video.videoduration"));
        }
        String mediaName = getAdobeParam("ern.video.videoname");
        String videoType = getAdobeParam("ern.video.videotype");
        String videoId = getAdobeParam("ern.video.housenumbervideoid");
        // Only an exact "live" video type replaces the house number id with "live".
        if ("live".equals(videoType)) {
            videoId = "live";
        }
        return Media.createMediaObject(mediaName, videoId, mediaDuration, videoType, Media.MediaType.Video);
    }

    private String getPlayerName() {
        return player.getTypeName();
    }

    /**
     * Runs once from the constructor and overwrites page values for these keys only when the
     * player is in LIVE mode.
     */
    private void addLiveParams() {
        VideoPlayerBase.PlaybackMode mode = player.getMode();
        if (mode.equals(VideoPlayerBase.PlaybackMode.LIVE)) {
            adobeParams.put("ern.screen.pagetype", "live");
            adobeParams.put("ern.screen.contenttype", "stream");
            adobeParams.put("ern.video.videoid", "live");
            adobeParams.put("ern.video.videotype", mode.toString());
            adobeParams.put("ern.video.videoname", "live_".concat(language));
            adobeParams.put("ern.video.videoduration", "none");
            adobeParams.put("ern.video.videopublicationdate", "none");
        }
    }

    /**
     * Reports the position and posts itself again after one second, so the loop stops once the
     * player is not playing or release has set player to null. new Handler() binds to the calling
     * thread's Looper.
     */
    private void updatePlayhead() {
        if (player != null) {
            if (player.isPlaying()) {
                double position = player.getPosition();
                mediaTracker.updateCurrentPlayhead(position);
                new Handler().postDelayed(this::updatePlayhead, 1000);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The cast assumes the player notifies observers only with VideoEvent values.
        VideoEvent event = (VideoEvent) arg;
        Timber.d("TrackerVideo update with " + event.toString());
        switch (event) {
            case VIDEO_LOAD:
                mediaTracker.trackSessionStart(buildMediaData(), buildContextData());
                break;
            case VIDEO_UNLOAD:
                mediaTracker.trackSessionEnd();
                break;
            case PLAY: {
                mediaTracker.trackPlay();
                // Starts the playhead loop one second after play is reported.
                new Handler().postDelayed(this::updatePlayhead, 1000);
                break;
            }
            case PAUSE:
                mediaTracker.trackPause();
                break;
            case COMPLETE:
                mediaTracker.trackComplete();
                break;
            default:
                Timber.d("TrackerVideo, unhandled player event " + event.toString());
                break;
        }
    }

    /**
     * Returns "" and logs an error when the map or the key is absent; a key mapped to null still
     * returns null.
     */
    private String getAdobeParam(String key) {
        if (adobeParams == null) {
            Timber.e(new Throwable("TrackerVideo, no adobe custom params"));
        } else {
            if (adobeParams.containsKey(key)) {
                return adobeParams.get(key);
            } else {
                Timber.e(new Throwable("TrackerVideo, adobe params do not contain key : " + key));
            }
        }
        return "";
    }

    /**
     * A second call does nothing, because player is null after the first.
     */
    public void release() {
        if (player != null) {
            mediaTracker.trackSessionEnd();
            mediaTracker = null;
            player.deleteObserver(this);
            player = null;
        }
    }

}
