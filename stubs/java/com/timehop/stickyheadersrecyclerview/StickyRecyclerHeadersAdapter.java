// Stand-in for the sticky-headers library's StickyRecyclerHeadersAdapter (the served one is built for the
// old support RecyclerView): getHeaderId is an item's header id (negative: none), onCreateHeaderViewHolder makes a
// header holder, onBindHeaderViewHolder binds it, getItemCount counts the items.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
