/*
 * Supplies the widget's list rows. Each adapter intent yields a ListWidgetFactory, which reads the
 * widget id and cell count from the intent's extras and the feed choice from preferences.
 * onDataSetChanged fetches the chosen page synchronously and keeps only the cards of the contents
 * whose type matches the choice. getViewAt turns each card into a view through CardViewBuilder and
 * attaches a fill-in intent carrying the article link, which merges with WidgetApp's click
 * template.
 */
package com.tellaria.android.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.tellaria.android.R;
import com.tellaria.android.UrlResolver;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.TypedContents.ContentType;
import com.quaralia.core.network.client.OnlinePageClient;

import dagger.android.AndroidInjection;
import io.reactivex.Observable;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Supplies the card list for each widget. networkClient and urlResolver are filled in by injection
 * in onCreate.
 */
public class WidgetService extends RemoteViewsService {

    UrlResolver urlResolver;

    OnlinePageClient networkClient;

    @Override
    public void onCreate() {
        try {
            // An injection failure is only logged, so the fields stay null; the fetch in
            // onDataSetChanged then throws, the error is caught, and the list is left empty.
            AndroidInjection.inject(this);
        } catch (Exception e) {
            Timber.e(e);
        }
        super.onCreate();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // urlResolver is not passed in; the inner factory reads it from this service's field.
        return new ListWidgetFactory(getApplicationContext(), intent, networkClient);
    }

    class ListWidgetFactory implements RemoteViewsFactory {
        private List<Card> cards = new ArrayList<>();

        private Context context;
        private int appWidgetId;
        private int cellSize;
        private ContentType contentType;
        private String choice;

        private OnlinePageClient networkClient;

        ListWidgetFactory(Context context, Intent intent, OnlinePageClient networkClient) {
            this.context = context;
            this.networkClient = networkClient;
            this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // Defaults to 3, the narrow-width case, when the extra is absent.
            this.cellSize = intent.getIntExtra("widthCellSize", 3);
            choice = WidgetConfigureActivity.getWidgetChoice(context, appWidgetId);
            // "timeline" maps to wire content, and any other choice maps to article content.
            contentType = choice.equals("timeline") ? ContentType.WIRES : ContentType.ARTICLES;
            Timber.d("Widget ListWidgetFactory mAppWidgetId : " + appWidgetId);
            Timber.d("Widget ListWidgetFactory configChoice id : " + choice);
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {
            Timber.d("Widget onDataSetChanged : " + appWidgetId);
            // Clearing before the fetch means a failed fetch leaves the list empty rather than
            // showing stale cards.
            cards.clear();
            String languageId = WidgetConfigureActivity.getLanguageId(context);
            Timber.d("Widget onDataSetChanged languageId: " + languageId);

            String path = getPagePath();
            try {
                // blockingGet waits for the page on the current thread, which works here because
                // the factory's data callback runs off the main thread.
                Page page = networkClient.fetchPageInLanguage(path, languageId).blockingGet();

                // Keep only the cards of the contents matching the widget's content type
                final AtomicInteger i = new AtomicInteger();
                // Iteration is synchronous and index i always equals the list size, so each cast
                // card is appended in page order. For example, matching contents holding 2 and 3
                // cards give positions 0 to 4.
                Observable.fromIterable(page.pageContent)
                        .filter(typedContents -> typedContents.type == contentType)
                        .flatMap(typedContents -> Observable.fromIterable(typedContents.content))
                        .forEach(c -> {
                            cards.add(i.get(), (Card) c);
                            i.getAndIncrement();
                        })
                        .dispose();
            } catch (Throwable t) {
                Timber.d("Widget Loading page " + path + " not possible");
            }
        }

        @Override
        public void onDestroy() {
            cards.clear();
        }

        @Override
        public int getCount() {
            return cards == null ? 0 : cards.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // Guards against a position past the current list, answering with null instead of
            // throwing.
            if (position >= cards.size()) {
                return null;
            }

            Card card = cards.get(position);
            CardViewBuilder viewBuilder = new CardViewBuilder(context, urlResolver, card, contentType, cellSize);
            RemoteViews cardView = viewBuilder.build();

            // Fill intent with article link
            Bundle extras = new Bundle();
            // card.link must be non-null here, because its url is read without a check.
            extras.putString("articleLink", card.link.url);
            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);
            // The host merges this extra into the "card_click" template, which is how
            // WidgetApp.onReceive gets articleLink.
            cardView.setOnClickFillInIntent(R.id.widget_card, fillInIntent);

            return cardView;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the host use its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids and are declared stable, even though the list is rebuilt on
            // each data change.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        private String getPagePath() {
            Timber.d("Widget display debug widget choice " + choice);
            // Only "timeline" selects the timeline page; every other value, including the default
            // "home", loads the home page.
            if ("timeline".equals(choice)) {
                return "/pages/mod-widget-timeline";
            } else {
                return "/pages/mod-widget-home";
            }
        }
    }
}
