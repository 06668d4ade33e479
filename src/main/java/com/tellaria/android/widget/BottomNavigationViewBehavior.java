/*
 * Slides a bottom navigation bar off screen and back as a sibling view scrolls vertically inside a
 * CoordinatorLayout.
 */
package com.tellaria.android.widget;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        // Translation stays between 0 and the bar's height. With height 56, translation 50 and dy
        // 20, the sum 70 is clamped to 56, so the bar is fully hidden. Negative dy brings it back
        // in.
        child.setTranslationY(Math.max(0, Math.min(child.getHeight(), child.getTranslationY() + dy)));
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int axes, int type) {
        // This is an exact match, so a scroll that reports any other set of axes is ignored.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

}
