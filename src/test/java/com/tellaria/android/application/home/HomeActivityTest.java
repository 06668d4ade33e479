package com.tellaria.android.application.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quaralia.core.model.TypedUrl;
import com.tellaria.android.AppRun;
import com.tellaria.android.R;
import com.tellaria.android.application.splash.SplashScreenActivity;
import com.tellaria.android.application.sub.SubActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.content.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule public final AppRun.Server server = new AppRun.Server();
    @Rule public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheStructuresMenus() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppRun.splash()).setup().get();
        AppRun.idle();

        BottomNavigationView bottom = home.findViewById(R.id.bottom_navigation);
        assertEquals(Arrays.asList("Home", "Just In", "Programs", "Explore"), titles(bottom.getMenu()));
        NavigationView side = home.findViewById(R.id.side_navigation);
        assertEquals(Arrays.asList("Offline help"), titles(side.getMenu()));

        // Runs the only side item's action as if it were tapped. It must start SubActivity with
        // the offline help page in the page_link extra, unwrapped through Parceler.
        side.getMenu().performIdentifierAction(side.getMenu().getItem(0).getItemId(), 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/pages/offlinehelp", ((TypedUrl) Parcels.unwrap(opened.getParcelableExtra("page_link"))).url);

        // Selecting the fourth bottom item, Explore, fills the top tab bar with that section's
        // tabs.
        bottom.setSelectedItemId(bottom.getMenu().getItem(3).getItemId());
        AppRun.idle();
        TabLayout tabs = home.findViewById(R.id.top_navigation);
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabTitles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("TV", "Just In"), tabTitles);
    }

    @Test
    public void anExploreDeepLinkWithoutAnExploreTabOpensTheFirstTab() throws Exception {
        // Changes the explore entry's type from tab to primary in en/structure.json; the test
        // expects this to drop Explore from the bottom bar.
        ContentServer edited = AppRun.serve(folder.getRoot(), "en/structure.json", "{\"id\":\"explore\",\"type\":\"tab\"", "{\"id\":\"explore\",\"type\":\"primary\"");
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tellaria://explore"))).setup().get();
            // Home is built from the intent the splash starts after handling the deep link, so the
            // link reaches Home.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppRun.awaitNextActivity(splash)).setup().get();
            AppRun.idle();

            BottomNavigationView bottom = home.findViewById(R.id.bottom_navigation);
            assertEquals(Arrays.asList("Home", "Just In", "Programs"), titles(bottom.getMenu()));
            // With no Explore item, the first bottom item, Home, must be the selected one.
            assertEquals(bottom.getMenu().getItem(0).getItemId(), bottom.getSelectedItemId());
        } finally {
            edited.stop();
        }
    }

    /**
     * Copies titles in menu order as Strings so the lists compare with equals; a null title
     * becomes the text null.
     */
    private static List<String> titles(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return titles;
    }
}
