/*
 * Turns epoch-millisecond times into localized date and time strings for display. On API levels
 * above N the date methods format an ICU skeleton in the first configured locale; otherwise they
 * fall back to DateUtils flags.
 */
package com.tellaria.android.application;

import android.content.Context;
import android.icu.text.DateFormat;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.Date;

import static android.text.format.DateUtils.FORMAT_ABBREV_MONTH;
import static android.text.format.DateUtils.FORMAT_ABBREV_TIME;
import static android.text.format.DateUtils.FORMAT_SHOW_DATE;
import static android.text.format.DateUtils.FORMAT_SHOW_TIME;
import static android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY;
import static android.text.format.DateUtils.FORMAT_SHOW_YEAR;

public class DateFormatter {

    public static String formatFullDate(Context context, long time) {
        // The test is strictly greater than N, so devices on N itself take the DateUtils branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            // The string is a skeleton, not a fixed pattern: ICU picks the field order and
            // separators for the locale, so the four M's and four E's ask for full month and
            // weekday names.
            return DateFormat.getPatternInstance("yMMMMEEEEd", context.getResources().getConfiguration().getLocales().get(0)).format(new Date(time));
        } else {
            return DateUtils.formatDateTime(context, time, FORMAT_SHOW_DATE | FORMAT_SHOW_WEEKDAY | FORMAT_SHOW_YEAR);
        }
    }

    public static String formatMediumDate(Context context, long time) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return DateFormat.getPatternInstance("yMMMEd", context.getResources().getConfiguration().getLocales().get(0)).format(new Date(time));
        } else {
            // Same fields as the full format, but with the month name abbreviated.
            return DateUtils.formatDateTime(context, time, FORMAT_SHOW_DATE | FORMAT_SHOW_WEEKDAY | FORMAT_SHOW_YEAR | FORMAT_ABBREV_MONTH);
        }
    }

    public static String formatShortTime(Context context, long time) {
        // Shows time of day only, with abbreviated time text, following the device's 12- or
        // 24-hour setting.
        return DateUtils.formatDateTime(context, time, FORMAT_SHOW_TIME | FORMAT_ABBREV_TIME);
    }
}
