/*
 * Lays children out left to right in rows and wraps to a new row when the next child would pass
 * the right padding edge. onMeasure reports the width it was given and a height from the summed
 * row heights. onLayout re-measures each child against the content area, collects a row in the
 * children buffer and places it through layoutRow, offsetting each row horizontally as computed
 * below. Children marked GONE take no space.
 */
package com.tellaria.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ReflowLayout extends ViewGroup {

    /**
     * Buffer for the row being built in onLayout. layoutRow empties it after placing the row.
     */
    private final List<View> children = new ArrayList<>();

    public ReflowLayout(Context context) {
        super(context);
    }

    public ReflowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReflowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Places the buffered children side by side starting at left, all top-aligned at top.
     */
    private void layoutRow(int left, int top) {
        int right = left;

        for (View view : children) {
            view.layout(right, top, right + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            right += view.getMeasuredWidth();
        }

        children.clear();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        final int startL = getPaddingLeft();
        int left = startL;
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int width = right - left;
        int height = bottom - top;
        int maxHeight = 0;
        // Drops any leftover row before the pass starts.
        children.clear();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // Each child may be at most as wide and as tall as the content area.
            child.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            );

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // On a wrap, the current row is placed first and the next row starts below that row's
            // tallest child. If the first visible child is already too wide, the buffer is empty,
            // nothing is placed and top grows by zero.
            if (left + childWidth > right) {
                // The row starts at x = (width - left - startL) / 2. With no padding, width 300
                // and children of 100 and 80, left is 180, so the row starts at 60 and spans 60 to
                // 240.
                layoutRow((width - left - startL) / 2, top);

                left = startL;
                top += maxHeight;
                maxHeight = 0;
            }

            children.add(child);

            maxHeight = (maxHeight < childHeight) ? childHeight : maxHeight;
            left += childWidth;
        }

        // Places the last row, which the loop never closes.
        layoutRow((width - left - startL) / 2, top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int mLineHeight = 0;
        int mLeft = left, mTop = top;

        int childCount = getChildCount();

        int maxRight = widthSize - getPaddingRight();

        int childState = 0;

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == GONE) {
                continue;
            }

            // measureChild gives the child the parent's specs minus this layout's padding.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            int w = childView.getMeasuredWidth();
            int h = childView.getMeasuredHeight();

            // Same wrap test as in onLayout, against the right padding edge.
            if ((mLeft + w) > maxRight) {
                mLeft = left;
                mTop += mLineHeight;

                // 开启新的一行
                mLineHeight = 0;
            }
            mLeft += w;
            mLineHeight = Math.max(mLineHeight, h);
            childState = combineMeasuredStates(childState, childView.getMeasuredState());
        }

        // Height is the top padding plus all finished rows plus the height of the last row.
        heightSize = mTop + mLineHeight;

        // Each dimension is resolved against its spec, and the children's too-small flags are
        // passed up. The height flags are shifted into the height-state bits.
        setMeasuredDimension(resolveSizeAndState(widthSize, widthMeasureSpec, childState),
                resolveSizeAndState(heightSize, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }
}
