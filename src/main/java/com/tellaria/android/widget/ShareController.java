/*
 * Builds and launches a chooser for sharing an article as plain text. The subject is the title,
 * and the text is a wording template whose "%1" is replaced by the title, a newline and the URL.
 * Facebook targets get the bare URL instead, and Twitter gets a second template. On Lollipop and
 * later, these per-app texts travel as replacement extras on one chooser; older releases get one
 * explicit intent per installed share target. Each share is tracked, plus an Adjust share when
 * that configuration is present, before the chooser is started for a result with requestCode.
 */
package com.tellaria.android.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.page.header.ShareData;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.configuration.AdjustTrackingConfiguration;
import com.quaralia.core.model.structure.configuration.GlobalConfiguration;
import com.quaralia.core.model.structure.configuration.TrackingConfiguration;
import com.quaralia.core.model.structure.wording.WordingKey;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class ShareController {

    private final AppStructure appStructure;
    private final AnalyticsTracker tracker;
    private final String url;
    private final String headerText;
    private final String title;
    private final String atSharerText;
    private final Integer requestCode;
    private final Tracking tracking;

    public ShareController(AppStructure appStructure, ShareData shareData, AnalyticsTracker tracker, Tracking tracking, Integer requestCode) {
        // Both wordings must exist, because replace runs on the lookup result. With title "T" and
        // URL "u", every "%1" becomes "T\nu".
        this.headerText = appStructure.wordings.get(WordingKey.SHAREARTICLE_HEADER)
            .replace("%1", shareData.title + "\n" + shareData.url);
        this.atSharerText = appStructure.wordings.get(WordingKey.SHAREARTICLE_HEADERAROBASE)
            .replace("%1", shareData.title + "\n" + shareData.url);
        this.url = shareData.url;
        this.title = shareData.title;
        this.appStructure = appStructure;
        this.tracker = tracker;
        this.tracking = tracking;
        this.requestCode = requestCode;
    }

    private Intent createBaseIntent(ResolveInfo info) {
        String packageName = info.activityInfo.packageName;
        String activityName = info.activityInfo.name;

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The intent targets exactly one activity, both by component and by package.
        intent.setClassName(packageName, activityName);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, headerText);
        return intent;
    }

    private Intent createFacebookIntent(ResolveInfo info) {
        Intent intent = createBaseIntent(info);
        // Overwrites the template text with the URL alone.
        intent.putExtra(Intent.EXTRA_TEXT, url);
        return intent;
    }

    private Intent createTwitterIntent(ResolveInfo info) {
        Intent intent = createBaseIntent(info);
        intent.putExtra(Intent.EXTRA_TEXT, atSharerText);
        return intent;
    }

    private Intent createIntentFor(ResolveInfo info) {
        String packageName = info.activityInfo.packageName;

        // Both Facebook apps get the URL-only intent; any unknown package gets the base intent.
        if ("com.facebook.lite".equals(packageName) || "com.facebook.katana".equals(packageName)) {
            return createFacebookIntent(info);
        }

        if ("com.twitter.android".equals(packageName)) {
            return createTwitterIntent(info);
        }

        return createBaseIntent(info);
    }

    public void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, headerText);
        intent.setType("text/plain");

        Intent sharer;
        // From Lollipop on, the chooser resolves targets itself, and EXTRA_REPLACEMENT_EXTRAS
        // swaps in per-package extras. Earlier releases lack that extra, so each target gets its
        // own explicit intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle extras = buildExtras();

            // A null title leaves the chooser untitled.
            sharer = Intent.createChooser(intent, null);
            sharer.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, extras);
        } else {
            PackageManager packageManager = activity.getPackageManager();
            List<ResolveInfo> packages = packageManager.queryIntentActivities(intent, 0);

            // Targets are ordered by their display label.
            Collections.sort(packages, new ResolveInfo.DisplayNameComparator(packageManager));

            // fromIterable emits synchronously, so blockingGet returns at once with one intent per
            // target, in sorted order.
            List<Intent> intents = Observable.fromIterable(packages)
                .map(this::createIntentFor)
                .toList()
                .blockingGet();

            // The last intent becomes the chooser's main one, and the rest are listed through
            // EXTRA_INITIAL_INTENTS. At least one target must resolve, because an empty list makes
            // remove(-1) throw.
            Intent chooserIntent = Intent.createChooser(intents.remove(intents.size() - 1), null);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
            sharer = chooserIntent;
        }

        // Tracking happens before the chooser opens, whether or not the user goes on to share.
        tracker.trackShare(tracking.generic);

        // Any link in the configuration chain may be null; the Adjust share is tracked only when
        // all of them are present.
        if (appStructure != null && appStructure.config != null) {
            GlobalConfiguration globalConfiguration = appStructure.config;
            if (globalConfiguration.trackingConfiguration != null) {
                TrackingConfiguration trackingConfiguration = globalConfiguration.trackingConfiguration;
                if (trackingConfiguration.adjust != null) {
                    AdjustTrackingConfiguration adjust = trackingConfiguration.adjust;
                    tracker.trackAdjustShare(adjust);
                }
            }
        }
        activity.startActivityForResult(sharer, requestCode);
    }

    private Bundle buildExtras() {
        Bundle extra = new Bundle();

        Bundle facebookExtras = new Bundle();
        facebookExtras.putString(Intent.EXTRA_TEXT, url);
        // The same bundle serves both Facebook package names.
        extra.putBundle("com.facebook.katana", facebookExtras);
        extra.putBundle("com.facebook.lite", facebookExtras);

        Bundle twitterExtras = new Bundle();
        // Twitter gets the second template, not the bare URL.
        twitterExtras.putString(Intent.EXTRA_TEXT, atSharerText);
        extra.putBundle("com.twitter.android", twitterExtras);

        return extra;
    }
}
