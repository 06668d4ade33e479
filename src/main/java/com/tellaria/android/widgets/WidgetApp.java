/*
 * App widget provider that assembles the widget's outer layout and reacts to system and click
 * broadcasts. buildRemoteViews connects the list to WidgetService through an intent carrying the
 * widget id and a cell count derived from the minimum width, and sets the feed title from the
 * stored choice. It also attaches two broadcasts back to this provider: a refresh tagged
 * ACTION_APPWIDGET_UPDATE and a click template tagged "card_click". onReceive turns card clicks
 * into a deep-link view intent and turns update broadcasts into a list reload for every instance.
 * onUpdate and onAppWidgetOptionsChanged rebuild and push the views, and onDeleted drops the
 * stored choice.
 */
package com.tellaria.android.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import com.tellaria.android.R;

import timber.log.Timber;

public class WidgetApp extends AppWidgetProvider {

    /**
     * Static so that WidgetConfigureActivity can build the same views right after configuration.
     */
    public static RemoteViews buildRemoteViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int widthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        // For example, a minimum width of 300 dp gives 4 cells (big cards), and 250 dp gives 3
        // (small cards).
        int cellSize = getCellCountForWidth(widthDp);

        // Init intent for list
        Intent intent = new Intent(context, WidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("widthCellSize", cellSize);
        // Intent equality ignores extras, so storing the intent's own URI as its data makes the
        // adapter intents of different widget ids distinct and keeps the system from sharing one
        // list adapter between widgets.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        RemoteViews remoteViews;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
        remoteViews.setRemoteAdapter(R.id.widget_list, intent);
        remoteViews.setTextViewText(R.id.widget_feed_name, WidgetConfigureActivity.getChoiceLabel(context, WidgetConfigureActivity.getWidgetChoice(context, appWidgetId)));

        // refresh
        Intent pushIntent = new Intent(context, WidgetApp.class);
        pushIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Using the widget id as request code keeps one refresh PendingIntent per widget. The
        // intent carries no widget ids, so onReceive reloads every instance.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_refresh, pendingIntent);

        // open app
        Intent cardIntent = new Intent(context, WidgetApp.class);
        cardIntent.setAction("card_click");
        cardIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Each row's fill-in intent from WidgetService adds its articleLink extra to this
        // template. Request code 0 makes all widgets share one PendingIntent, whose extras
        // FLAG_UPDATE_CURRENT replaces on each build.
        remoteViews.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getBroadcast(context, 0, cardIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        return remoteViews;
    }

    /**
     * Only two sizes exist: anything wider than 250 dp counts as 4 cells, everything else as 3.
     */
    private static int getCellCountForWidth(int widthDp) {
        if (widthDp > 250) {
            return 4;
        }

        return 3;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        int widthDp = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int cellSize = getCellCountForWidth(widthDp);

        Timber.d("onAppWidgetOptionsChanged - width cell size: " + cellSize);
        // The cell size computed above is only logged here; buildRemoteViews reads the width again
        // from the manager's stored options.
        RemoteViews remoteViews = buildRemoteViews(context, appWidgetManager, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

        // Notify the view that the data has changed, to properly display it
        new Handler().postDelayed(() -> appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list), 500);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // When the user deletes the widget, delete the preference associated with it.
        for (int appWidgetId : appWidgetIds) {
            // Drops that widget's "appwidget_<id>" preference so that stale choices do not pile
            // up.
            WidgetConfigureActivity.removeWidgetChoice(context, appWidgetId);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget actions to the callbacks in this class
        // before the custom checks below run.
        super.onReceive(context, intent);

        // Handle card click (to open an article)
        if ("card_click".equals(intent.getAction())) {
            // The widget id is only used for logging.
            final int mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            String articleLink = intent.getStringExtra("articleLink");
            Timber.d("Touched view " + mAppWidgetId + " articleLink " + articleLink);
            if (articleLink != null && !articleLink.isEmpty()) {
                // The link is appended unencoded after "path=", so any query characters it
                // contains become part of the deep-link URI.
                Uri uri = Uri.parse(context.getString(R.string.scheme).concat("://article?path=").concat(articleLink));

                Intent appLaunchIntent = new Intent();
                // NEW_TASK is needed to start an activity from a broadcast receiver's context, and
                // CLEAR_TASK replaces any existing task of the app.
                appLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appLaunchIntent.setAction(Intent.ACTION_VIEW);
                appLaunchIntent.setData(uri);
                context.startActivity(appLaunchIntent);
            }
        }

        // Handle refresh
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            Timber.d("Widget ACTION_APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // This reloads the list of every instance of this provider, whether the broadcast came
            // from a refresh button or from the system.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetApp.class)), R.id.widget_list);
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Timber.d("Widget onUpdate");
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = buildRemoteViews(context, appWidgetManager, appWidgetId);
            // Each widget id gets a full rebuild, including the adapter intent and the click
            // intents.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
