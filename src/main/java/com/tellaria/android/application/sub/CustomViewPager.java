/*
 * A ViewPager whose page swiping can be switched off at runtime by a flag that both touch handlers
 * check before passing events to the standard pager.
 */
package com.tellaria.android.application.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

class CustomViewPager extends ViewPager {

    /**
     * Must not be set to null, because both touch handlers unbox it.
     */
    private Boolean swipeLocked = false;

    public void setSwipeLocked(Boolean state) {
        this.swipeLocked = state;
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No swiping between pages while locked
        return !swipeLocked && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No swiping between pages while locked
        return !swipeLocked && super.onTouchEvent(ev);
    }

}
