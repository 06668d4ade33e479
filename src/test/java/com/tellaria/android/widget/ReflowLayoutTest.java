/*
 * Checks how ReflowLayout puts its children in rows at an exact width of 100 px, with chips of 60,
 * 40 and 30 px added after a 50 px chip that is GONE.
 */
package com.tellaria.android.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReflowLayoutTest {

    @Test
    public void aGoneChildIsSkippedAndAChildEndingOnTheRightEdgeStaysOnItsRow() {
        ReflowLayout chips = new ReflowLayout(RuntimeEnvironment.getApplication());
        // GONE, so it must take no room in any row.
        chip(chips, 50).setVisibility(View.GONE);
        View first = chip(chips, 60);
        View second = chip(chips, 40);
        View third = chip(chips, 30);

        chips.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        chips.layout(0, 0, 100, chips.getMeasuredHeight());

        // 60 + 40 fills the first row to exactly 100 px, so the 40 px chip stays at top 0 right
        // after the first; the 30 px chip wraps to top 10, and two 10 px rows give a height of 20.
        assertEquals(20, chips.getMeasuredHeight());
        assertEquals(0, second.getTop());
        assertEquals(first.getRight(), second.getLeft());
        assertEquals(10, third.getTop());
    }

    /** A chip of the given width (at most the room it is given) and 10 px high. */
    private static View chip(ViewGroup parent, int width) {
        Context context = parent.getContext();
        View chip = new View(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // With an UNSPECIFIED spec resolveSize keeps the chip's own width and 10 px
                // height.
                setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(10, heightMeasureSpec));
            }
        };
        parent.addView(chip, new ViewGroup.LayoutParams(width, 10));
        return chip;
    }
}
