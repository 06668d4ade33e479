/*
 * Looks up the grid header text view and the grid recycler view in the holder's root view and
 * stores them in the holder's fields; unbind leaves them set.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class GridModel$Holder_ViewBinding implements Unbinder {
    public GridModel$Holder_ViewBinding(GridModel.Holder target, View source) {
        // The quoted field name only appears in the error raised when the id is missing or has
        // another type.
        target.gridHeader = Utils.findRequiredViewAsType(source, R.id.grid_header, "field 'gridHeader'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
