/*
 * Looks up the home layout's views by id in the given root view and stores them in HomeActivity's
 * fields, after the superclass binds its own views. HomeActivity.onCreate runs this right after
 * setContentView, so the views exist by then. Each findRequired call throws when its id is missing
 * or, for the typed calls, when the view is of another class, naming the field in the message.
 */
package com.tellaria.android.application.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tellaria.android.R;
import com.tellaria.android.application.HeaderActivity_ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity_ViewBinding extends HeaderActivity_ViewBinding {
    public HomeActivity_ViewBinding(final HomeActivity target, final View source) {
        super(target, source);

        target.pageContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'pageContainer'", FrameLayout.class);
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
        target.topNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'topNavigation'", TabLayout.class);
        // The divider is stored as a plain View, so no class check is made.
        target.topNavigationDivider = Utils.findRequiredView(source, R.id.top_navigation_divider, "field 'topNavigationDivider'");
        target.exploreViewPager = Utils.findRequiredViewAsType(source, R.id.exploreViewPager, "field 'exploreViewPager'", ViewPager.class);
        target.homeExplore = Utils.findRequiredViewAsType(source, R.id.homeExplore, "field 'homeExplore'", LinearLayout.class);
        target.sideNavigation = Utils.findRequiredViewAsType(source, R.id.side_navigation, "field 'sideNavigation'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }
}
