/*
 * Sends page and video analytics to Firebase, Adobe, Adjust, Facebook and Airship from one place.
 * track fans a page's Tracking out to each service whose block is non-null, and the Facebook and
 * Airship sends, and the Adjust page event, are skipped unless the matching consent manager
 * reports active. Adobe state calls merge page parameters with a shared set from getCommonParams,
 * which reads the stored app language. trackLiveScreen builds fixed live-stream events for
 * Firebase, Airship and Adobe, then sends the Adjust play event and a Facebook video view.
 */
package com.tellaria.android.application.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adobe.marketing.mobile.MobileCore;
import com.tellaria.android.application.consent.adjust.AdjustManager;
import com.tellaria.android.application.consent.airship.AirshipManager;
import com.tellaria.android.application.consent.facebook.FacebookManager;
import com.tellaria.android.preferences.AppPreferences;
import com.tellaria.android.widget.VideoPlayerBase;
import com.quaralia.core.model.language.AppLanguage;
import com.quaralia.core.model.page.AdjustTracking;
import com.quaralia.core.model.page.AdobeTracking;
import com.quaralia.core.model.page.AirshipTracking;
import com.quaralia.core.model.page.FirebaseTracking;
import com.quaralia.core.model.page.GenericTracking;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.configuration.AdjustTrackingConfiguration;
import com.quaralia.core.model.structure.configuration.AdjustTrackingEventsConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.urbanairship.analytics.CustomEvent;

/**
 * Wrap all analytic calls to different services:
 * (Adobe Marketing Cloud, Firebase, Airship)
 */
public class AnalyticsTracker {

    /**
     * Created once in the constructor and used by every Firebase call, including setCurrentScreen.
     */
    private FirebaseAnalytics firebase = null;
    /**
     * Only read in getCommonParams, to get the current app language for Adobe calls.
     */
    private AppPreferences configStore;

    public AnalyticsTracker(Context ctx, AppPreferences appPrefs) {
        this.firebase = FirebaseAnalytics.getInstance(ctx);
        configStore = appPrefs;
    }

    /**
     * Each block is checked and sent on its own, in the order Firebase, Adobe, Adjust, Facebook,
     * Airship, so a missing block skips only its service and a null tracking sends nothing. A
     * generic block only produces a Facebook content view here.
     */
    public void track(Tracking tracking) {
        if (tracking != null) {
            if (tracking.gafirebase != null) {
                logFirebaseEvent(tracking.gafirebase);
            }
            if (tracking.adobe != null) {
                trackAdobe(tracking.adobe);
            }
            if (tracking.adjust != null) {
                trackAdjust(tracking.adjust);
            }
            if (tracking.generic != null) {
                sendFacebookContentView(tracking.generic);
            }
            if (tracking.airship != null) {
                trackAirship(tracking.airship);
            }
        }
    }

    private void sendFacebookContentView(GenericTracking tracking) {
        if (FacebookManager.isActive()) {
            Bundle bundle = buildGenericBundle(tracking);
            FacebookManager.facebookInstance.logEvent("fb_mobile_content_view", bundle);
        }
    }

    /**
     * Uses the same event name as a content view, so a video view differs only by the extra
     * "video" key, which holds the playback mode's toString.
     */
    private void sendFacebookVideoView(VideoPlayerBase.PlaybackMode mode, GenericTracking tracking) {
        if (FacebookManager.isActive()) {
            Bundle bundle = buildGenericBundle(tracking);
            bundle.putString("video", mode.toString());
            FacebookManager.facebookInstance.logEvent("fb_mobile_content_view", bundle);
        }
    }

    /**
     * Public entry for share actions: logs a Facebook "Share" event with the generic bundle, only
     * when Facebook is active.
     */
    public void trackShare(GenericTracking tracking) {
        if (FacebookManager.isActive()) {
            Bundle bundle = buildGenericBundle(tracking);
            FacebookManager.facebookInstance.logEvent("Share", bundle);
        }
    }

    /**
     * Custom params are copied first and fb_content_type and fb_content_id are put afterwards, so
     * they win over the same keys in customParams; for example customParams fb_content_id "a" with
     * contentId "b" gives "b". The RxJava fromIterable/forEach runs synchronously here, so the
     * bundle is full before it is returned.
     */
    private Bundle buildGenericBundle(GenericTracking tracking) {
        Bundle bundle = new Bundle();
        if (tracking.customParams != null) {
            Observable.fromIterable(tracking.customParams.entrySet()).forEach(entry -> bundle.putString(entry.getKey(), entry.getValue()));
        }
        if (tracking.contentType != null) {
            bundle.putString("fb_content_type", tracking.contentType.value);
        }
        if (tracking.contentId != null) {
            bundle.putString("fb_content_id", tracking.contentId.value);
        }
        return bundle;
    }

    /**
     * Only LIVE mode sends the Firebase, Airship and Adobe live events; the Adjust play event and
     * the Facebook video view go out for any mode. In LIVE mode tracking.adobe must be non-null,
     * and trackLiveAdobe also reads tracking.generic.customParams.
     */
    public void trackLiveScreen(AppLanguage language, VideoPlayerBase.PlaybackMode mode, Tracking tracking, AppStructure appStructure) {
        if (mode.equals(VideoPlayerBase.PlaybackMode.LIVE)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ern_page", "live");
            params.put("ern_cnts", "live");
            params.put("ern_lng", language.iso);
            // Two Firebase events go out in a row: an "ern_action" and then an "ern_view" with the
            // same page and language but extra subject and tags.
            sendFirebaseEvent(new FirebaseTracking("ern_action", params));

            HashMap<String,String> paramsView = new HashMap<>();
            paramsView.put("ern_page", "live");
            paramsView.put("ern_cnts", "stream");
            paramsView.put("ern_lng", language.iso);
            paramsView.put("ern_subj", "live");
            paramsView.put("ern_tags", "live");
            sendFirebaseEvent(new FirebaseTracking("ern_view", paramsView));

            // The same player name fills both videotype and videoplayername in the Airship view
            // event.
            String playername = "native";
            HashMap<String, String> airshipParams = new HashMap<>();
            airshipParams.put("pagetype", "live");
            airshipParams.put("videotype",playername);
            airshipParams.put("videoplayername", playername);
            airshipParams.put("program", "multi");
            airshipParams.put("page", "quaralia.multi.multi.multi.live");
            airshipParams.put("contenttype","stream");
            airshipParams.put("theme","multi");
            airshipParams.put("vertical","multi");
            trackAirship(new AirshipTracking("airship", "view", airshipParams));

            // The page's own Adobe custom params are passed along under a fixed live page name;
            // trackLiveAdobe then overrides the live keys.
            trackLiveAdobe(new AdobeTracking("tellaria.na.multi.multi.live", tracking.adobe.customParams),tracking,mode);
        }

        // adjust start tracking
        if(appStructure!=null) {
            // Any missing level in this chain silently skips the Adjust play event.
            if(appStructure.config!=null) {
                if(appStructure.config.trackingConfiguration!=null) {
                    if (appStructure.config.trackingConfiguration.adjust!=null) {
                            trackAdjustPlay(appStructure.config.trackingConfiguration.adjust);
                    }
                }
            }
        }

        // Sent whatever the playback mode, with the mode added to the generic bundle.
        sendFacebookVideoView(mode,tracking.generic);
    }

    /**
     * Builds the map in layers: common params, then the page's custom params over them, then the
     * fixed live values over both, then fallbacks only for player keys still absent.
     */
    private void trackLiveAdobe(AdobeTracking adobeTracking, Tracking pageData, VideoPlayerBase.PlaybackMode mode) {
        Map<String, String> trackingParams = getCommonParams();
        if (adobeTracking.customParams != null) {
            trackingParams.putAll(adobeTracking.customParams);
        }

        //override live params
        trackingParams.put("ern.screen.pagetype", "live");
        trackingParams.put("ern.screen.contenttype", "stream");
        trackingParams.put("ern.screen.vertical", "na");
        trackingParams.put("ern.screen.theme", "multi");
        trackingParams.put("ern.screen.program", "multi");

        trackingParams.put("ern.video.videoid", "live");
        // The video type is the playback mode's toString, matching what VideoTracker puts in the
        // same key for live playback.
        trackingParams.put("ern.video.videotype", mode.toString());
        // Without "lng" in the generic params the name is "live_".
        String language = pageData.generic.customParams.get("lng");
        // For example "lng" of "en" gives "live_en".
        trackingParams.put("ern.video.videoname" , "live_".concat(language != null ? language : ""));
        trackingParams.put("ern.video.videoduration", "none");
        trackingParams.put("ern.video.videopublicationdate", "none");

        addFallbackVideoParams(trackingParams);
        MobileCore.trackState(adobeTracking.page, trackingParams);
    }

    /**
     * Adds "none" only for keys that are absent, so a player name or version already set by page
     * params survives.
     */
    private void addFallbackVideoParams(Map<String, String> params) {
        if (!params.containsKey("ern.video.videoplayername")) {
            params.put("ern.video.videoplayername", "none");
        }
        if (!params.containsKey("ern.video.videoplayerversion")) {
            params.put("ern.video.videoplayerversion", "none");
        }
    }

    /**
     * Null customParams still logs the event, with an empty bundle.
     */
    private void sendFirebaseEvent(FirebaseTracking trackedEvent) {
        Bundle bundle = new Bundle();
        if (trackedEvent.customParams != null) {
            Observable.fromIterable(trackedEvent.customParams.entrySet()).forEach(entry -> bundle.putString(entry.getKey(), entry.getValue()));
        }
        firebase.logEvent(trackedEvent.eventType, bundle);
    }

    /**
     * Used by track for the page's Firebase block; the event name comes from eventType and a null
     * customParams gives an empty bundle.
     */
    private void logFirebaseEvent(FirebaseTracking tracking) {

        Bundle bundle = new Bundle();
        if (tracking.customParams != null) {
            Observable.fromIterable(tracking.customParams.entrySet()).forEach(entry -> bundle.putString(entry.getKey(), entry.getValue()));
        }
        firebase.logEvent(tracking.eventType, bundle);
    }

    /**
     * The order is the reverse of trackLiveAdobe: page params go in first and common params are
     * put over them, so for example a page value for "ern.app.language" is replaced by the stored
     * app language.
     */
    private void trackAdobe(AdobeTracking tracking) {
        Map<String, String> trackingParams = new HashMap<>();
        if (tracking.customParams != null) {
            Observable.fromIterable(tracking.customParams.entrySet()).forEach(entry -> trackingParams.put(entry.getKey(), entry.getValue()));
        }
        trackingParams.putAll(getCommonParams());
        addFallbackVideoParams(trackingParams);
        MobileCore.trackState(tracking.page, trackingParams);
    }

    /**
     * Sends the page's Adjust token, only when Adjust consent is active.
     */
    private void trackAdjust(AdjustTracking tracking) {
        if (AdjustManager.isActive()) {
            Adjust.trackEvent(new AdjustEvent(tracking.token));
        }
    }

    /**
     * Looks up the event configured under "play"; if there is none, nothing is sent.
     */
    private void trackAdjustPlay(AdjustTrackingConfiguration adjustTracking) {
        AdjustTrackingEventsConfiguration playConfig = adjustTracking.getEventsConfiguration("play");
        if (playConfig != null) {
            Adjust.trackEvent(new AdjustEvent(playConfig.token));
        }
    }

    /**
     * Same lookup as the play event but under "share"; callers pass the app structure's Adjust
     * configuration.
     */
    public void trackAdjustShare(AdjustTrackingConfiguration adjustTracking) {
        AdjustTrackingEventsConfiguration shareConfig = adjustTracking.getEventsConfiguration("share");
        if (shareConfig != null) {
            Adjust.trackEvent(new AdjustEvent(shareConfig.token));
        }
    }

    /**
     * customParams is iterated without a null check, so an Airship block must carry a params map;
     * each entry becomes a string property on the custom event.
     */
    private void trackAirship(AirshipTracking tracking) {
        if (AirshipManager.isActive()) {
            CustomEvent.Builder builder = CustomEvent.newBuilder(tracking.name);
            Observable.fromIterable(tracking.customParams.entrySet()).forEach(entry -> builder.addProperty(entry.getKey(), entry.getValue()));
            CustomEvent event = builder.build();
            event.track();
        }
    }

    /**
     * Firebase's current screen is set only when the params carry "ern_page"; its value becomes
     * the screen name and no screen class override is passed.
     */
    public void setCurrentScreen(Activity activity, FirebaseTracking tracking) {
        if (tracking != null) {
            if (tracking.customParams != null) {
                if (tracking.customParams.containsKey("ern_page")) {
                    String pageName = tracking.customParams.get("ern_page");
                    firebase.setCurrentScreen(activity, pageName, null);
                }
            }
        }
    }

    private Map<String, String> getCommonParams() {
        // blockingGet waits on the calling thread until the stored language is emitted.
        AppLanguage currentLanguage = configStore.getLanguageSingle().blockingGet();
        // The device locale's language code, sent alongside the app language the user picked.
        String primaryLanguage = Locale.getDefault().getLanguage();
        // A new map on each call, so callers can add to it and override its entries.
        Map<String, String> data = new HashMap<>();
        data.put("ern.app.platform", "mobile");
        data.put("ern.app.environment", "production");
        data.put("ern.app.brand", "tellaria");
        data.put("ern.app.servicetype", "app");
        data.put("ern.app.language", currentLanguage.iso);
        data.put("ern.app.primarylanguage", primaryLanguage);
        // Builds "1.4.3_253".
        data.put("ern.app.version", "1.4.3_" + 253);
        return data;
    }

     /**
      * Caller params are put over the common ones, and params must be non-null since
      * HashMap.putAll rejects null.
      */
     public void trackService(String serviceId, Map<String, String> params) {
        // For example, serviceId "weather" gives "tellaria.na.services.weather.main".
        String adobeServiceId = "tellaria.na.services." + serviceId + ".main";
        Map<String, String> trackingParams = getCommonParams();
        trackingParams.putAll(params);
        addFallbackVideoParams(trackingParams);
        MobileCore.trackState(adobeServiceId, trackingParams);
    }

}
