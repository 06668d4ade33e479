package com.tellaria.android.application.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.tellaria.android.R;

/**
 * View holder for a day header cell; its title field is filled by DateHeaderViewHolder_ViewBinding in the
 * constructor.
 */
class DateHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    /**
     * Inflates cell_day_header without attaching it, because RecyclerView attaches item views
     * itself.
     */
    public DateHeaderViewHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext())
                .inflate(R.layout.cell_day_header, container, false));
        new DateHeaderViewHolder_ViewBinding(this, itemView);
    }
}
