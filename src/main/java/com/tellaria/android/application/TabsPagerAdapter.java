/*
 * Supplies a ViewPager with fragments and tab titles added in order through addFragment. Pages are
 * never reported as unchanged, so every data refresh rebuilds them.
 */
package com.tellaria.android.application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * fragments and titles are parallel lists; addFragment appends to both, so index i in each
     * describes the same tab.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the added range throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate all
     * pages, not just the ones that changed.
     */
    @Override
    public int getItemPosition(Object object) {
        // The page is treated as no longer present, so it gets recreated
        return POSITION_NONE;
    }
}
