// Stand-in for the sticky-headers library's StickyRecyclerHeadersAdapter (the served one is built for the
// old support RecyclerView): a(int) is an item's header id (negative: none), a(ViewGroup) makes a
// header holder, a(VH, int) binds it, a() counts the items.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long a(int position);

    VH a(ViewGroup parent);

    void a(VH holder, int position);

    int a();
}
