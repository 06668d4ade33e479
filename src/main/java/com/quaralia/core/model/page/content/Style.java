/*
 * Holds immutable page styling: a header theme and a background color int. getThemeTextColor
 * returns black text for the DARK theme and white for every other theme.
 */
package com.quaralia.core.model.page.content;

import android.graphics.Color;

import com.quaralia.core.model.PageHeaderTheme;
import com.quaralia.core.network.adapter.WebColor;

public class Style {
    public final PageHeaderTheme theme;

    @WebColor
    public final int bg;

    public Style(PageHeaderTheme theme, int bg) {
        this.theme = theme;
        this.bg = bg;
    }

    public int getThemeTextColor() {
        switch (theme) {
            case DARK:
                return Color.BLACK;
            default:
                return Color.WHITE;
        }
    }
}
