/*
 * Hosts the home screen: a bottom bar of top-level entries, a side drawer of secondary entries,
 * and a container that shows either a single page or a row of swipeable tabs. In onCreate the menu
 * entries of the injected AppStructure fill both menus, then an optional deep link picks the
 * starting bottom entry and may turn on live mode, and selectEntry shows that entry. Bottom taps,
 * offline and online callbacks and a delayed resume check all go through selectEntry, which either
 * swaps a PageFragment into the page container or fills the tab pager once. Menu items use each
 * entry's hashCode as their id, so each selection is mapped back to its entry by matching
 * hashCode.
 */
package com.tellaria.android.application.home;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.tellaria.android.OfflineListener;
import com.tellaria.android.OfflineSwitchController;
import com.tellaria.android.R;
import com.tellaria.android.application.HeaderActivity;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.TabsPagerAdapter;
import com.tellaria.android.application.dialog.DarkModeDiscoverFragment;
import com.tellaria.android.application.dialog.DataSavingDiscoverFragment;
import com.tellaria.android.application.dialog.DiscoverBottomFragment;
import com.tellaria.android.application.dialog.OfflineDiscoverFragment;
import com.tellaria.android.application.page.PageFragment;
import com.tellaria.android.preferences.AppPreferences;
import com.tellaria.android.widget.BottomNavigationViewBehavior;
import com.tellaria.android.widget.SideNavigationController;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.menu.MenuEntry;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import io.didomi.sdk.Didomi;

import org.parceler.Parcels;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Home Activity
 */
public class HomeActivity extends HeaderActivity<HomeView> implements OfflineListener {
    /*
    ** for tabs
     */
    private final BottomItemSelectedListener bottomItemListener = new BottomItemSelectedListener();
    
    /**
     * Bottom entries in menu order. An entry's index in this list is the index of its item in
     * bottomNavigation's menu, and selectEntry relies on that.
     */
    private final List<MenuEntry> bottomMenuEntries = new ArrayList<>();
    
    /*
    * for side tabs
     */
    private final List<MenuEntry> sideMenuEntries = new ArrayList<>();
    
    /**
     * The views below are assigned by HomeActivity_ViewBinding in onCreate and are null before
     * that call.
     */
    FrameLayout pageContainer;
    
    BottomNavigationView bottomNavigation;
    
    TabLayout topNavigation;
    
    View topNavigationDivider;
    
    ViewPager exploreViewPager;
    
    LinearLayout homeExplore;
    
    NavigationView sideNavigation;
    
    DrawerLayout drawerLayout;
    
    /**
     * These four fields are set from outside through HomeActivityMembersInjector, and onCreate
     * reads all of them.
     */
    SideNavigationController sideNavigationController;
    
    AppStructure appStructure;
    
    public OfflineSwitchController offlineSwitchController;
    
    AppPreferences appSettings;
    
    private ActionBarDrawerToggle drawerToggle;
    
    private TabsPagerAdapter exploreAdapter;
    
    /**
     * Index into bottomMenuEntries, chosen by handleDeepLink. onCreate falls back to 0 when this
     * index is out of range.
     */
    private Integer startTabIndex = 0;
    
    /**
     * Set by a live deep link and passed to the first PageFragment that selectEntry creates, which
     * then resets it to false.
     */
    private Boolean liveMode = false;
    
    /**
     * The last discover prompt shown by onResume, kept so that onPause can dismiss it.
     */
    private DiscoverBottomFragment currentDialog;
    
    /**
     * Holds the side-header offline subscription until onDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    /**
     * Handle deep link
     */
    private void handleDeepLink() {
        // Runs after both menus are built and before the first selection in onCreate, so the tab
        // index and live flag it sets are in place when that selection reads them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Uri deepLink = Parcels.unwrap(bundle.getParcelable("deepLink"));
            Timber.d("DeepLink : " + deepLink);
            if (deepLink != null) {
                String deepHost = deepLink.getHost();
                Timber.d("DeepLink Uri host : " + deepHost);
                if (deepHost != null) {
                    // Maps the link's host to a bottom index: for example, a host of programs
                    // gives 2. Unknown hosts give 0.
                    switch (deepHost) {
                        case "home":
                            startTabIndex = 0;
                            break;
                        case "justin":
                            startTabIndex = 1;
                            break;
                        case "programs":
                            startTabIndex = 2;
                            break;
                        case "explore":
                            startTabIndex = 3;
                            break;
                        case "article":
                        case "summary":
                            // Article and summary links open the page named by the path query
                            // parameter, and the start index keeps its current value.
                            final String link = deepLink.getQueryParameter("path");
                            Timber.d("DeepLink path : %s", link);
                            Navigator.openUrl(this, TypedUrl.builder().url(link).type(TypedUrl.UrlType.PAGE).build());
                            break;
                        case "live":
                            startTabIndex = 0;
                            // A live link still starts on the first tab. The flag changes only how
                            // that first page is created.
                            liveMode = true;
                            break;
                        default:
                            startTabIndex = 0;
                            break;
                    }
                }
            }
        }
    }
    
    private void setupBottomNavigation() {
        // Clearing first keeps a repeated call from leaving duplicate entries in the list.
        bottomMenuEntries.clear();
        // Keeps only TAB entries. They are collected synchronously, so the list is complete before
        // the menu is filled from it.
        Observable.fromIterable(appStructure.menus).filter(entry -> MenuEntry.Type.TAB == entry.type)
                .collectInto(bottomMenuEntries, List::add)
                .blockingGet();
        bottomNavigation.setOnNavigationItemSelectedListener(bottomItemListener);
        ((CoordinatorLayout.LayoutParams) bottomNavigation.getLayoutParams()).setBehavior(new BottomNavigationViewBehavior());
        final Menu menu = bottomNavigation.getMenu();
        Observable.fromIterable(bottomMenuEntries).subscribe(entry -> addMenuEntry(menu, entry));
        disableBottomNavShifting(bottomNavigation);
    }
    
    private void setupSideNavigation() {
        sideMenuEntries.clear();
        // Side entries are the children of every TAB_PLUS entry, flattened in order. The TAB_PLUS
        // entries themselves get no menu item.
        Observable.fromIterable(appStructure.menus).filter(entry -> MenuEntry.Type.TAB_PLUS == entry.type)
                .flatMapIterable(entry -> entry.menus)
                .collectInto(sideMenuEntries, List::add)
                .blockingGet();
        sideNavigation.setNavigationItemSelectedListener(sideItemListener);
        final Menu menu = sideNavigation.getMenu();
        Observable.fromIterable(sideMenuEntries).subscribe(entry -> addMenuEntry(menu, entry));
        //Setup the navigation
        sideNavigationController.bind(sideNavigation.getHeaderView(0));
    }
    
    // Rebinds the side navigation header on the main thread
    private void refreshSideNavigation() {
        // Posting to the main looper lets this be called from a callback on any thread, while the
        // bind still runs on the main thread. A missing header is skipped.
        new Handler(Looper.getMainLooper()).post(() -> {
                    final View headerView = sideNavigation.getHeaderView(0);
                    if (headerView != null) sideNavigationController.bind(headerView);
                }
        );
    }
    
    /**
     * Shows the chosen bottom entry and returns true, or returns false for null. A TAB entry with
     * child menus shows the tab pager; any other entry replaces the page container with a new
     * PageFragment.
     */
    private boolean selectEntry(MenuEntry menuEntry) {
        if (menuEntry != null) {
            // indexOf assumes the entry comes from bottomMenuEntries, which every caller's
            // hashCode lookup ensures.
            bottomNavigation.getMenu().getItem(bottomMenuEntries.indexOf(menuEntry)).setChecked(true);
            
            if (MenuEntry.Type.TAB == menuEntry.type && menuEntry.menus != null) {
                homeExplore.setVisibility(View.VISIBLE);
                pageContainer.setVisibility(View.GONE);
                
                // Pauses the fragment shown in the page container
                final PageFragment pageFragment = (PageFragment) getSupportFragmentManager().findFragmentById(R.id.page_container);
                // The page fragment stays in the hidden container rather than being removed, so it
                // is paused by hand.
                if (pageFragment != null) pageFragment.onPause();
                
                // When the pager already has a selected tab, its adapter is told to refresh before
                // the pager is shown again.
                if (topNavigation.getSelectedTabPosition() != TabLayout.Tab.INVALID_POSITION) {
                    exploreAdapter.notifyDataSetChanged();
                }
                
                // Only add the tabs when none are shown yet
                if (topNavigation.getTabCount() == 0) {
                    // Each child entry becomes one PageFragment page, titled with the entry's
                    // title. The adapter is set only after all pages are added.
                    Observable.fromIterable(menuEntry.menus).subscribe(this::showTabFragment);
                    exploreViewPager.setAdapter(exploreAdapter);
                    // Links the tab strip to the pager, giving one tab per page title.
                    topNavigation.setupWithViewPager(exploreViewPager);
                }
            } else {
                final PageFragment fragment = PageFragment.newInstance(menuEntry.link,liveMode);
                // After onSaveInstanceState a plain commit throws IllegalStateException, so the
                // state-loss variant is used in that case.
                final boolean stateSaved = getSupportFragmentManager().isStateSaved();
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.page_container, fragment);
                if (stateSaved) {
                    transaction.commitAllowingStateLoss();
                } else {
                    transaction.commit();
                }
                pageContainer.setVisibility(View.VISIBLE);
                homeExplore.setVisibility(View.GONE);
                // Reset so that only the first page created after a live deep link receives the
                // live flag.
                liveMode=false;
                
            }
            // For tap events, returning true lets BottomNavigationView show the tapped item as
            // selected.
            return true;
        }
        return false;
    }
    
    private boolean openEntryLink(MenuEntry menuEntry) {
        // Side entries are only opened through Navigator. They are never shown in this activity's
        // page container.
        if (menuEntry != null && menuEntry.link != null) {
            Navigator.openUrl(this, menuEntry.link);
            return true;
        }
        return false;
    }
    
    /**
     * Hides the bottom navigation.
     */
    public void hideBottomNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }
    
    /**
     * Method to select the selected bottom navigation item.
     */
    public void selectBottomNavigationItem() {
        // The selected item's id is an entry hashCode, set in addMenuEntry. When nothing matches,
        // the lookup gives null, and selectEntry ignores null.
        final Integer selectedId = bottomNavigation.getSelectedItemId();
        final MenuEntry selectedEntry = Observable.fromIterable(bottomMenuEntries)
                .filter(entry -> entry.hashCode() == selectedId)
                .blockingFirst(null);
        selectEntry(selectedEntry);
    }
    
    /**
     * Shows the bottom navigation.
     */
    public void showBottomNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * runOnUiThread runs the reselection at once when already on the main thread and otherwise
     * posts it there. Reselecting rebuilds the current page, or refreshes the pager for a tab
     * entry.
     */
    @Override
    public void onOffline() {
        //Select the selected bottom navigation item.
        runOnUiThread(this::selectBottomNavigationItem);
    }
    
    @Override
    public void onSwitchFailed() {
        // we need to refresh the sideNavigation menu after a failed switch
        refreshSideNavigation();
    }
    
    @Override
    public void onSwitchCancelled() {
        // we need to refresh the sideNavigation menu after a cancelled switch
        refreshSideNavigation();
    }
    
    @Override
    public void onBackPressed() {
        // An open drawer takes the Back press; only when the drawer is closed does the activity
        // handle it.
        if (drawerLayout.isDrawerOpen(sideNavigation)) {
            drawerLayout.closeDrawer(sideNavigation);
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle is given configuration changes so that its indicator stays in step.
        drawerToggle.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to run before the setup calls below, because they all read the bound views.
        new HomeActivity_ViewBinding(this, getWindow().getDecorView());
        Didomi.getInstance().setupUI(this);
        
        setupBottomNavigation();
        setupSideNavigation();
        handleDeepLink();
        topNavigation.addOnTabSelectedListener(tabSelectedListener);
        topNavigation.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Created before the first selectEntry call further down, which may add pages to this
        // adapter.
        exploreAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        
        // Needs drawerLayout, which is only bound above.
        drawerToggle = new DrawerToggle();
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //Show the current app version
        final String template = getString(R.string.app_version, "1.4.3", 253);
        // The session number is appended in brackets, for example " [12]" after the formatted
        // template.
        final String version = "[" + appSettings.getSessionNumber() + "]";
        final String appVersion = template + " " + version;
        final TextView appVersionView = sideNavigation.getHeaderView(0).findViewById(R.id.app_version);
        appVersionView.setText(appVersion);
        
        // Add visual Fade if darkmode
        View navigationHeader = sideNavigation.getHeaderView(0).findViewById(R.id.navigation_header);
        // In night mode the header is dimmed to a quarter of full opacity; otherwise full opacity
        // is set.
        if (appSettings.getNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            navigationHeader.setAlpha(0.25F);
        } else {
            navigationHeader.setAlpha(1.0F);
        }
        
        
        // Only on first creation. The size check keeps get() off an empty list.
        // A deep link to a tab the structure lacks opens the first one.
        if (savedInstanceState == null) {
            if (bottomMenuEntries.size() != 0) {
                selectEntry(bottomMenuEntries.get(startTabIndex < bottomMenuEntries.size() ? startTabIndex : 0));
            }
        }
        
        // we need to connect the offlineSwitchController to the OfflineListener in HomeActivity to receive callbacks.
        offlineSwitchController.setListener(this);
        offlineSwitchController.attachActivity(this);
        
        // Offline toggles from the side header go to offlineSwitchController.onSwitchResult. Errors are only
        // logged, and the subscription ends in onDestroy.
        disposables.add(
                sideNavigationController.offlineModeChanges().compose(createTransformer()).subscribe(offlineSwitchController::onSwitchResult, Timber::e)
        );
        offlineSwitchController.cacheOfflineHelp();
    }
    
    @Override
    protected void onDestroy() {
        // Clearing disposes the offline-mode subscription so that it stops calling into this
        // activity.
        disposables.clear();
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first and returns true when it opened or closed the
        // drawer.
        if (drawerToggle.onOptionsItemSelected(item)) return true;
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        // Dismiss the feature discovery dialog, if any
        if (currentDialog != null) {
            // Keeps a prompt from outliving the paused screen; onResume may show a new one later.
            currentDialog.dismiss();
        }
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the drawer indicator in line with the drawer's restored state, as
        // ActionBarDrawerToggle needs after creation.
        drawerToggle.syncState();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        //Setup the navigation
        sideNavigationController.bind(sideNavigation.getHeaderView(0));
        
        // Runs 500 ms later on the main thread. The initialized flag is cleared once used, so each
        // time it is set the reselection happens only once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Reselect the current bottom navigation item once
            if (appSettings.initialized) {
                selectBottomNavigationItem();
                appSettings.initialized = false;
            }
        }, 500);
        
        // check for newly enabled features and display a popup
        if (appStructure != null && appStructure.wordings != null) {
            // Prompts need the structure's wordings. At most one prompt appears per resume,
            // checked in the order dark mode, offline, data saving, and each is marked shown right
            // after it is displayed.
            if (appSettings.shouldShowDarkModePrompt()) {
                currentDialog = new DarkModeDiscoverFragment(appStructure);
                currentDialog.show(getSupportFragmentManager(), currentDialog.getTag());
                appSettings.markDarkModeShown();
            } else if (appSettings.shouldShowOfflineModePrompt()) {
                currentDialog = new OfflineDiscoverFragment(appStructure);
                currentDialog.show(getSupportFragmentManager(), currentDialog.getTag());
                appSettings.markOfflineModeShown();
            } else if (appSettings.shouldShowDataSavingPrompt()) {
                currentDialog = new DataSavingDiscoverFragment(appStructure);
                currentDialog.show(getSupportFragmentManager(), currentDialog.getTag());
                appSettings.markDataSavingShown();
            }
        }
    }
    
    /**
     * Unlike onOffline, this calls selectBottomNavigationItem directly, on whatever thread
     * delivers the callback.
     */
    @Override
    public void onOnline() {
        // Select the selected bottom navigation item.
        selectBottomNavigationItem();
    }
    
    /**
     * Adds one item whose id is the entry's hashCode, which is later used to find the entry again.
     * An image url of home looks up the drawable ic_navigation_home; getIdentifier returns 0 when
     * that drawable is absent, so the placeholder is used instead. Entries without an image get no
     * icon.
     */
    private void addMenuEntry(Menu menu, MenuEntry menuEntry) {
        final MenuItem item = menu.add(0, menuEntry.hashCode(), 0, menuEntry.title);
        if (menuEntry.image != null) {
            final String name = "ic_navigation_" + menuEntry.image.url;
            int iconId = getResources().getIdentifier(name, "drawable", getPackageName());
            if (iconId == 0) {
                iconId = R.drawable.ic_nav_placeholder;
            }
            if (iconId != 0) {
                item.setIcon(iconId);
            }
        }
    }
    
    /**
     * Forces labels on every item and turns off shifting. Reflection clears the menu view's
     * mShiftingMode field, then each item view turns off shifting, drops its padding and
     * re-applies its checked state. If the field is missing, the exception is caught and the item
     * loop is skipped along with it.
     */
    private void disableBottomNavShifting(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        final BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                item.setPadding(0, 0, 0, 0);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }
    
    private void showTabFragment(MenuEntry menuEntry) {
        // Tab pages are created without the live flag.
        final PageFragment fragment = PageFragment.newInstance(menuEntry.link);
        exploreAdapter.addFragment(fragment, menuEntry.title);
    }
    
    // Handles tab selection in the top navigation
    private final TabSelectedListener tabSelectedListener =
            new TabSelectedListener();
    
    private final SideItemSelectedListener sideItemListener = new SideItemSelectedListener();
    
    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        /**
         * Used for both selection and reselection, so tapping the current tab reloads its page.
         */
        private void loadTabLink(TabLayout.Tab tab) {
            // A non-null tab.getTag() must be a TypedUrl. Tabs with none load nothing.
            if (tab.getTag() != null) {
                final PageFragment fragment = PageFragment.newInstance((TypedUrl) tab.getTag());
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.page_container, fragment);
                transaction.commit();
            }
        }
        
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Timber.d("onTabReselected: " + tab.getText());
            loadTabLink(tab);
        }
        
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Timber.d("onTabSelected: " + tab.getText());
            loadTabLink(tab);
        }
        
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Timber.d("onTabUnselected: " + tab.getText());
        }
    }
    
    /**
     * Maps a tapped bottom item back to its entry by hashCode. When nothing matches, selectEntry
     * returns false and the item is not shown as selected.
     */
    private class BottomItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            //Get the selected menuEntry
            final MenuEntry selectedEntry = Observable.fromIterable(bottomMenuEntries)
                    .filter(entry -> entry.hashCode() == item.getItemId())
                    .blockingFirst(null);
            return selectEntry(selectedEntry);
        }
    }
    
    /**
     * Uses app_name for both the open and close descriptions. Each open or close rebuilds the
     * options menu, and each open also rebinds the side header.
     */
    private class DrawerToggle extends ActionBarDrawerToggle {
        public DrawerToggle() {
            super(HomeActivity.this, drawerLayout, R.string.app_name, R.string.app_name);
        }
        
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            invalidateOptionsMenu();
            sideNavigationController.bind(sideNavigation.getHeaderView(0));
        }
        
        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            invalidateOptionsMenu();
        }
    }
    
    /**
     * Opens the tapped side entry's link. Returning false leaves no drawer item shown as selected.
     */
    private class SideItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            //Get the selected menuEntry
            final MenuEntry selectedEntry = Observable.fromIterable(sideMenuEntries)
                    .filter(entry -> entry.hashCode() == item.getItemId())
                    .blockingFirst(null);
            openEntryLink(selectedEntry);
            return false;
        }
    }
}
