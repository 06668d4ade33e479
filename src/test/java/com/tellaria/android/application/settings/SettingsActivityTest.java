/*
 * Robolectric tests of the settings screen: each toggles a switch or picks a language, then checks
 * the stored preference and what it changes later, such as the query of the next page request,
 * reading an article with no server, or a relaunch of the app. Setup first runs the splash screen
 * against the server rule until it hands off, then builds a fresh SettingsActivity and lets
 * pending work run. The helpers start, await and until wrap Robolectric's activity builder, the
 * next started intent, and AppRun.until, failing the test whenever that answers false.
 */
package com.tellaria.android.application.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralia.core.model.TypedUrl;
import com.tellaria.android.AppRun;
import com.tellaria.android.R;
import com.tellaria.android.application.splash.SplashScreenActivity;
import com.tellaria.android.application.sub.SubActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * A rule, so each test gets its own server; its requests list records each path with query
     * that the app asks for, and tests clear it just before the step they check.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();
    private SettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        // The splash screen loads the structure the settings rows are built from.
        await(start(new Intent(), SplashScreenActivity.class));
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets work posted while the activity was set up run before a test touches its views.
        AppRun.idle();
    }

    @After
    public void tearDown() {
        // Night mode is static, process-wide state in AppCompatDelegate, so without this reset the
        // dark-theme test would leave MODE_NIGHT_YES set for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void darkThemeSwitchStoresNightModeAndRestarts() throws Exception {
        settings.findViewById(R.id.dark_theme_switch).performClick();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, settings.preferences.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A restart shows up as a SplashScreenActivity started from settings, read by await.
        assertEquals(SplashScreenActivity.class.getName(), await(settings).getComponent().getClassName());
    }

    @Test
    public void dataSavingOnTheNextRequestCarriesLightMode() throws Exception {
        settings.findViewById(R.id.data_saving_switch).performClick();
        assertTrue(settings.preferences.isDataSavingEnabled());

        // Cleared right before the article opens, so request 0 is the article fetch and not one
        // left from setup.
        server.requests.clear();
        start(SubActivity.createIntent(settings, article("/pages/article/a1")), SubActivity.class);
        // The fetch does not happen within the start call, so the check waits for the first
        // recorded request before reading it.
        until(() -> !server.requests.isEmpty());
        // With data saving on, the article request on the English path carries mode=light as its
        // query.
        assertEquals("/languages/en/pages/article/a1?mode=light", server.requests.get(0));
    }

    @Test
    public void offlineModeStoresThePagesAndReadsAnArticleFromStorage() throws Exception {
        settings.findViewById(R.id.offline_mode_switch).performClick();
        // Waits for the stored flag to flip before checking that both the home and the article
        // page are held by the client.
        until(() -> settings.preferences.isOfflineModeEnabled());
        assertTrue(settings.client.isPageCached("/pages/home"));
        assertTrue(settings.client.isPageCached("/pages/article/a1"));

        // With the server stopped, no page can come from the network, so the article below can
        // only be read from what the app stored.
        server.stop();
        // With the online page cache emptied, only the offline storage holds the article.
        for (File page : new File(settings.getFilesDir(), "en").listFiles(File::isFile)) {
            assertTrue(page.delete());
        }
        Activity article = start(SubActivity.createIntent(settings, article("/pages/article/a1")), SubActivity.class);
        until(() -> AppRun.findText(article.getWindow().getDecorView(), "Summit opens in Addis Ababa") != null);
    }

    @Test
    public void aNewLanguageIsStoredAndTheRestartedAppUsesItsPathAndDirection() throws Exception {
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        // The Language row sits at the end of the list; scrolling there and idling lets the
        // RecyclerView bind it so findText can reach it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppRun.idle();
        AppRun.tap(AppRun.findText(rows, "Language"));
        AppRun.idle();
        // The tap opens a dialog fragment, taken as the first fragment in the manager; its rows
        // live in the dialog's own window, not in the activity's.
        DialogFragment sheet = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0);
        AppRun.tap(AppRun.findText(sheet.getDialog().getWindow().getDecorView(), "العربية"));

        assertEquals("ar", settings.preferences.getLanguageSingle().blockingGet().id);
        // The application's configuration turns right-to-left at once, before any restart.
        assertEquals(View.LAYOUT_DIRECTION_RTL, settings.getApplicationContext().getResources().getConfiguration().getLayoutDirection());
        Intent relaunch = await(settings);
        // CLEAR_TASK on the relaunch drops the old task, so no screen built with the old language
        // is kept.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        server.requests.clear();
        // Run through the splash screen, the relaunch must load the structure from the Arabic
        // path; the intent it hands off is kept as home.
        Intent home = await(start(relaunch, SplashScreenActivity.class));
        assertTrue(server.requests.contains("/languages/ar/structure"));

        server.requests.clear();
        // The class is read from the hand-off intent, so the test starts whatever screen the
        // splash picked.
        Activity restarted = start(home, Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class));
        until(() -> server.requests.stream().anyMatch(path -> path.startsWith("/languages/")));
        // The first recorded request, also given as the failure message, must be a page under the
        // Arabic path.
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("/languages/ar/pages/"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getWindow().getDecorView().getLayoutDirection());
    }

    private static TypedUrl article(String path) {
        return TypedUrl.builder().url(path).type(TypedUrl.UrlType.PAGE).build();
    }

    private static Activity start(Intent intent, Class<? extends Activity> type) {
        // setup() takes the activity through create, start, resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent await(Activity activity) throws InterruptedException {
        // peek does not take the intent, so the wait can poll; getNext then removes it, so a
        // second await on the same activity waits for a newer start.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        assertTrue(AppRun.until(condition));
    }
}
