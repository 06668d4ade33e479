/*
 * Supplies sticky day headers for an Epoxy-backed list. Each position maps to local midnight of
 * the nearest dated card at or before it, so consecutive items from one day share a header.
 * Binding turns that midnight into "today", "yesterday" or a full formatted date. The item count
 * comes straight from the wrapped adapter.
 */
package com.tellaria.android.application.page;

import android.view.View;
import android.view.ViewGroup;

import com.tellaria.android.R;
import com.tellaria.android.application.DateFormatter;
import com.tellaria.android.application.page.model.CardSimpleModel;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Calendar;
import java.util.Date;

class DateHeaderCallbacks implements StickyRecyclerHeadersAdapter<DateHeaderViewHolder> {

    private final EpoxyControllerAdapter adapter;

    DateHeaderCallbacks(EpoxyControllerAdapter adapter) {
        this.adapter = adapter;
    }

    // header id: the start of the day of the item's date
    @Override
    public long getHeaderId(int position) {
        EpoxyModel model = adapter.getModelAtPosition(position);
        if (model instanceof CardSimpleModel) {
            CardSimpleModel cardModel = (CardSimpleModel) model;
            if (cardModel.isDateVisible()) {

                //remove time
                Calendar calendar = Calendar.getInstance();
                // uts is in seconds, and multiplying by 1000L gives milliseconds in long
                // arithmetic. The fields below cut the time to 00:00 in the device's default time
                // zone, so an item at 14:30 maps to 00:00 of the same day.
                calendar.setTime(new Date(cardModel.createPageLoader().uts * 1000L));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                return calendar.getTimeInMillis();
            }
        }

        //if this item is not date, return the date of the previous item
        if (position > 0) {
            // Each undated item costs one recursive call per step back to the nearest dated card.
            return getHeaderId(position - 1);
        }

        // Every item before the first dated card shares the id -1, including an undated position
        // 0.
        return -1;
    }

    // creates the header view holder
    @Override
    public DateHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new DateHeaderViewHolder(parent);
    }

    // binds the header title
    @Override
    public void onBindHeaderViewHolder(DateHeaderViewHolder holder, int position) {

        //get the header's day
        Calendar headerDay = Calendar.getInstance();
        // The id is recomputed here rather than passed in, so it always matches what getHeaderId
        // returned.
        headerDay.setTimeInMillis(getHeaderId(position));

        //get start of today
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        //get start of yesterday
        long startOfDay = today.getTimeInMillis();
        // Calendar.add rolls over month and year boundaries, so on the first day of a year this
        // steps back into the previous year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        long startOfDayYesterday = today.getTimeInMillis();

        //use the locale's text direction
        holder.title.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        if (startOfDay == headerDay.getTimeInMillis()) {
            holder.title.setText(R.string.date_today);
        } else if (startOfDayYesterday == headerDay.getTimeInMillis()) {
            holder.title.setText(R.string.date_yesterday);
        } else {
            String date = DateFormatter.formatFullDate(holder.itemView.getContext(), headerDay.getTimeInMillis());
            holder.title.setText(date);
        }

    }

    // number of items
    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

}
