/*
 * Checks how PageFragment turns served pages into Epoxy cells in Home and SubActivity. It covers
 * block order, error and retry, paging, data saving, tracking after a view rebuild, article
 * headers and bodies, links in custom tabs, live TV streams and sharing. setUp runs the splash
 * before each test, so every activity has the structure. Most tests reach a state by polling:
 * pageList idles until the list has a given size and last cell, and await and action idle until a
 * view appears. page() returns the PageFragment in page_container, whose fields the tests read or
 * drive directly.
 */
package com.tellaria.android.application.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.marketing.mobile.MobileCore;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.quaralia.core.model.TypedUrl;
import com.tellaria.android.AppRun;
import com.tellaria.android.R;
import com.tellaria.android.application.HeaderActivity;
import com.tellaria.android.application.home.HomeActivity;
import com.tellaria.android.application.page.model.CardSimpleModel;
import com.tellaria.android.application.sub.SubActivity;
import com.tellaria.android.preferences.AppPreferences;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * Home's launch intent, as returned by the splash in setUp.
     */
    private Intent homeIntent;

    @Before
    public void setUp() throws Exception {
        // Splash loads the structure the pages are built with, then opens Home.
        homeIntent = AppRun.splash();
    }

    @Test
    public void theHomePagesBlocksBecomeCells() throws Exception {
        // Fourteen cells ending with a simple card mark a fully loaded home page.
        RecyclerView list = pageList(Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get(), 14, "CardSimpleModel:cell_card_simple");

        assertEquals(Arrays.asList(
            "CardSimpleModel:cell_card_big", "CardSimpleModel:cell_card_simple", "CardSimpleModel:cell_card_text",
            "CarouselCellModel", "ChipsHeaderModel", "CardSimpleModel:cell_card_big", "SeparatorModelBuilder",
            "GridEpoxyModel", "AdModelBuilder", "OutbrainEpoxyModel", "ArticleEpoxyModel", "WebViewEpoxyModel",
            "CardSimpleModel:cell_card_simple", "CardSimpleModel:cell_card_simple"), cells(list));
    }

    @Test
    public void aFailedPageShowsTheErrorCellAndRetryLoadsIt() throws Exception {
        // Keeps the port before stopping the server, so the server can come back on the same base
        // URL for the retry.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        RecyclerView list = pageList(home, 1, "ErrorCellModel");
        assertEquals(Arrays.asList("ErrorCellModel"), cells(list));
        // While the page has failed, the header is laid out with zero height.
        assertEquals(0, home.findViewById(R.id.header).getHeight());

        // Restarting on the saved port and tapping retry must reload the page to the same fourteen
        // cells as a normal load.
        server.start(port);
        list.findViewById(R.id.error_retry).performClick();
        assertEquals(14, cells(pageList(home, 14, "CardSimpleModel:cell_card_simple")).size());
    }

    @Test
    public void scrollingToTheEndLoadsPage2() throws Exception {
        TypedUrl wires = TypedUrl.builder().url("/pages/wires").type(TypedUrl.UrlType.PAGE).pageType(TypedUrl.PageType.SUMMARY).build();
        FragmentActivity sub = Robolectric.buildActivity(SubActivity.class, SubActivity.createIntent(RuntimeEnvironment.getApplication(), wires)).setup().get();
        // The first page of wires gives twelve simple cards plus a loading cell, which is the 13th
        // model at index 12.
        RecyclerView list = pageList(sub, 13, "LoadingEpoxyModel");
        assertEquals("LoadingEpoxyModel", cells(list).get(12));

        // Scrolling far past the end reaches the loading cell, which loads page 2. The loading
        // cell is replaced and the list ends with fourteen simple cards, so page 2 adds two.
        list.scrollBy(0, 100000);
        assertEquals(Collections.nCopies(14, "CardSimpleModel:cell_card_simple"), cells(pageList(sub, 14, "CardSimpleModel:cell_card_simple")));
    }

    @Test
    public void aDataSavingChangeOnTheLastPageShowsItComplete() throws Exception {
        SubActivity sub = open("/pages/article/a1", TypedUrl.PageType.ARTICLE);
        await(sub, R.id.article_webview);
        // Turning data saving on makes the page rebuild its cells; an article is its last page, so
        // no loading cell may appear.
        page(sub).preferenceStore.setDataSavingEnabled(true);
        AppRun.idle();
        assertFalse(cells(sub.findViewById(R.id.page_recyclerview)).contains("LoadingEpoxyModel"));
    }

    @Test
    public void aPageWhoseViewIsMadeAgainTracksItsView() throws Exception {
        SubActivity sub = open("/pages/article/a1", TypedUrl.PageType.ARTICLE);
        await(sub, R.id.article_webview);
        // Counts the tracked states before a detach and attach rebuild the fragment's view. A new
        // entry must then appear, keyed by the article id a1.
        int states = MobileCore.trackedStates.size();
        sub.getSupportFragmentManager().beginTransaction().detach(page(sub)).commitNow();
        sub.getSupportFragmentManager().beginTransaction().attach(page(sub)).commitNow();
        assertTrue(AppRun.until(() -> MobileCore.trackedStates.size() > states));
        assertEquals("a1", MobileCore.trackedStates.get(MobileCore.trackedStates.size() - 1).getKey());
    }

    /**
     * Returns null if page_container holds no fragment; the cast fails if it holds another type.
     */
    private static PageFragment page(FragmentActivity activity) {
        return (PageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    /**
     * The activity's page list once it holds the given number of cells, the given one last (or after 5 s).
     */
    private static RecyclerView pageList(FragmentActivity activity, int cellCount, String lastCell) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.page_recyclerview);
        // Polls for up to 50 idle rounds and looks the list up again each time, since it may not
        // exist yet. The get is only reached when the size already equals cellCount, so it cannot
        // go out of range. After 50 rounds the list is returned as it is, and the caller's asserts
        // then report what it held.
        for (int i = 0; i < 50 && (list == null || cells(list).size() != cellCount || !cells(list).get(cellCount - 1).equals(lastCell)); i++) {
            AppRun.idle();
            list = activity.findViewById(R.id.page_recyclerview);
        }
        return list;
    }

    private static List<String> cells(RecyclerView list) {
        List<String> cells = new ArrayList<>();
        for (EpoxyModel<?> model : ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels()) {
            // Names each model by its simple class name; for CardSimpleModel it also adds a colon
            // and the layout's resource entry name, as in CardSimpleModel:cell_card_big, because
            // one class serves several card layouts.
            cells.add(model.getClass().getSimpleName() + (model instanceof CardSimpleModel
                ? ":" + list.getResources().getResourceEntryName(model.getLayout()) : ""));
        }
        return cells;
    }

    @Test
    public void anArticlePageShowsItsHeaderAndBodyCells() throws Exception {
        SubActivity sub = open("/pages/article/a1", TypedUrl.PageType.ARTICLE);
        TextView title = await(sub, R.id.article_title);
        assertEquals("Summit opens in Addis Ababa", title.getText().toString());
        WebView body = await(sub, R.id.article_webview);
        // Reads the HTML that the body WebView last loaded with a base URL.
        assertEquals("<p>Leaders met on Monday.</p><p>Talks go on all week.</p>",
            shadowOf(body).getLastLoadDataWithBaseURL().data);
        assertEquals("Staff", ((TextView) sub.findViewById(R.id.article_contributors_body)).getText().toString());
    }

    @Test
    public void aVideoHeadersPlayButtonShowsThePlayerAboveTheImage() throws Exception {
        SubActivity sub = open("/pages/article/a2", TypedUrl.PageType.ARTICLE);
        View play = await(sub, R.id.header_media_action_play);
        // The play button exists before it is shown, so the test also waits for it to become
        // visible before clicking.
        AppRun.until(() -> play.getVisibility() == View.VISIBLE);
        play.performClick();
        View players = sub.findViewById(R.id.header_players);
        assertEquals(View.VISIBLE, players.getVisibility());
        ViewGroup header = sub.findViewById(R.id.header);
        // The players view must come after the media view among the header's children, which draws
        // it on top.
        assertTrue(header.indexOfChild(players) > header.indexOfChild(sub.findViewById(R.id.header_media)));
    }

    @Test
    public void aWebLinkOpensInACustomTabAndOfflineTheDialogAsksFirst() throws Exception {
        // A browser that offers custom tabs.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        // Registers, in the shadow package manager, a browser activity for VIEW intents and a
        // service that answers the custom tabs connection action, so that a custom tabs provider
        // can be found.
        shadowOf(packageManager()).addActivityIfNotPresent(browser);
        shadowOf(packageManager()).addIntentFilterForActivity(browser, filter(Intent.ACTION_VIEW, "http"));
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.Tabs");
        shadowOf(packageManager()).addServiceIfNotPresent(tabs);
        shadowOf(packageManager()).addIntentFilterForService(tabs, filter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION, null));

        SubActivity sub = open("/pages/article/a1", TypedUrl.PageType.ARTICLE);
        WebView body = await(sub, R.id.article_webview);
        // Calls the body's WebView client as the WebView does when the article follows a link.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "https://example.org/story");
        AppRun.idle();
        assertCustomTab(shadowOf(sub).getNextStartedActivity(), "https://example.org/story");

        // With offline mode on, the next link shows a dialog and starts nothing; the dialog's
        // positive button then opens the custom tab.
        new AppPreferences(sub).setOfflineMode(true);
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "https://example.org/other");
        AppRun.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(sub).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertCustomTab(shadowOf(sub).getNextStartedActivity(), "https://example.org/other");
    }

    @Test
    public void theLiveActionOfALiveTvPageFetchesTheStreamAndHandsItToThePlayer() throws Exception {
        SubActivity sub = open("/pages/tv", TypedUrl.PageType.SUMMARY);
        // The title becomes Live TV once the TV page has loaded.
        AppRun.until(() -> "Live TV".contentEquals(sub.getTitle()));
        AppRun.tap(action(sub, "On air"));
        assertEquals("Now on air", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        PageFragment page = page(sub);
        // The stream is fetched after the tap, so the test waits until the header VideoView has a
        // URI, which must be the server's live/stream.m3u8.
        AppRun.until(() -> shadowOf(page.headerVideo).getVideoURIString() != null);
        assertEquals(server.baseUrl() + "live/stream.m3u8", shadowOf(page.headerVideo).getVideoURIString());
    }

    @Test
    public void theShareActionOfAnArticleOpensTheChooserWithItsTitleAndUrl() throws Exception {
        SubActivity sub = open("/pages/article/a1", TypedUrl.PageType.ARTICLE);
        AppRun.tap(action(sub, "Share"));
        ShadowActivity.IntentForResult chooser = shadowOf(sub).getNextStartedActivityForResult();
        // The chooser is started for a result with the share request code. The text of its wrapped
        // intent is the share wording, the article title, a newline and the server's share/a1 URL.
        assertEquals(HeaderActivity.SHARE_REQUEST_CODE, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("Shared from the app: Summit opens in Addis Ababa\n" + server.baseUrl() + "share/a1",
            ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The action bar's action with the given title, once it shows. */
    private static View action(Activity activity, String title) throws InterruptedException {
        // Looks the view up twice, because until only reports whether the condition held and
        // cannot hand the found view back.
        AppRun.until(() -> AppRun.findText(activity.findViewById(androidx.appcompat.R.id.action_bar), title) != null);
        return AppRun.findText(activity.findViewById(androidx.appcompat.R.id.action_bar), title);
    }

    /**
     * A custom-tab launch is a VIEW intent for the URL, aimed at the registered browser's package
     * and carrying the custom tabs session extra.
     */
    private static void assertCustomTab(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
        assertEquals("org.example.browser", intent.getPackage());
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    /**
     * Every filter gets the DEFAULT category, which implicit intents need in order to resolve to
     * activities. A null scheme adds no data, so the filter matches on the bare service action.
     */
    private static IntentFilter filter(String action, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        return filter;
    }

    private static android.content.pm.PackageManager packageManager() {
        return org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
    }

    private static SubActivity open(String path, TypedUrl.PageType pageType) {
        // Builds a page link of the given type and opens it in SubActivity through createIntent,
        // taking the activity through setup.
        TypedUrl link = TypedUrl.builder().url(path).type(TypedUrl.UrlType.PAGE).pageType(pageType).build();
        return Robolectric.buildActivity(SubActivity.class,
            SubActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), link)).setup().get();
    }

    private static <V extends View> V await(Activity activity, int id) throws InterruptedException {
        // Polls until the view exists, then returns it as the type the caller asks for.
        AppRun.until(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }
}
