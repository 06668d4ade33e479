/*
 * Tests the home-screen widget: the configure activity stores the chosen feed and updates the
 * widget view, WidgetService's factory makes one card per item, and a card's fill-in intent
 * carries the article path that WidgetApp turns into a tellaria deep link. Setup makes a new
 * widget through Robolectric's shadow AppWidgetManager. loadFactory builds the service and runs
 * the factory's onCreate and onDataSetChanged, as a host does before asking for items, and apply
 * inflates RemoteViews into a throwaway parent so they can be read as plain views.
 */
package com.tellaria.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import android.widget.TextView;

import com.tellaria.android.AppRun;
import com.tellaria.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetServiceTest {

    @Rule public final AppRun.Server server = new AppRun.Server();
    private final Context context = RuntimeEnvironment.getApplication();
    private int widgetId;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new widget id bound to the WidgetApp provider and the widget layout.
        widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(WidgetApp.class, R.layout.widget);
    }

    @Test
    public void aTimelineWidgetShowsTheTimelineCards() throws Exception {
        // Stored with commit, which writes at once, before the configure screen opens, so the feed
        // name shows in Arabic.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_id", "ar").putString("language_iso", "ar").commit();
        Activity configure = Robolectric.buildActivity(WidgetConfigureActivity.class,
            new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        configure.findViewById(R.id.widget_choice_timeline).performClick();
        configure.findViewById(R.id.widget_btn_validate).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals("timeline", WidgetConfigureActivity.getWidgetChoice(context, widgetId));
        // getViewFor gives the view last pushed to this widget id.
        View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId);
        assertEquals("آخر الأخبار", ((TextView) widget.findViewById(R.id.widget_feed_name)).getText().toString());

        RemoteViewsFactory factory = loadFactory();
        // Three cards from the served timeline; the first and last titles are checked.
        assertEquals(3, factory.getCount());
        assertEquals("Ministers meet in Dakar", ((TextView) apply(factory.getViewAt(0)).findViewById(R.id.widget_card_title)).getText().toString());
        assertEquals("Election date set", ((TextView) apply(factory.getViewAt(2)).findViewById(R.id.widget_card_title)).getText().toString());
    }

    @Test
    public void tappingACardOpensItsArticle() throws Exception {
        RemoteViews card = loadFactory().getViewAt(1);
        card.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD); // as the host marks list items
        View view = apply(card).findViewById(R.id.widget_card);
        // A click on a collection item is kept as a RemoteResponse under the framework's
        // fillInIntent tag; the first of the pair from getLaunchOptions is the fill-in intent.
        Intent fillIn = ((RemoteViews.RemoteResponse) view.getTag(com.android.internal.R.id.fillInIntent)).getLaunchOptions(view).first;
        assertEquals("/pages/article/a2", fillIn.getStringExtra("articleLink"));

        // A host would merge the fill-in into the list's template intent; here its extras are put
        // on a card_click broadcast by hand.
        new WidgetApp().onReceive(context, new Intent("card_click").putExtras(fillIn));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The article path from the fill-in ends up as the path parameter of the deep link.
        assertEquals(Uri.parse("tellaria://article?path=/pages/article/a2"), opened.getData());
    }

    private RemoteViewsFactory loadFactory() {
        Intent intent = new Intent(context, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The same intent, with the widget id, goes to both the service and onGetViewFactory.
        RemoteViewsFactory factory = Robolectric.buildService(WidgetService.class, intent).create().get().onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();
        return factory;
    }

    private View apply(RemoteViews views) {
        return views.apply(context, new FrameLayout(context));
    }
}
