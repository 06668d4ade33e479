/*
 * Resolves the cell header text, the header container and the linear layout by id into the holder,
 * which exposes the last two through getters. A missing or mistyped view raises an error naming
 * the field.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class OutbrainModel$Holder_ViewBinding implements Unbinder {
    public OutbrainModel$Holder_ViewBinding(OutbrainModel.Holder target, View source) {
        target.cellHeader = Utils.findRequiredViewAsType(source, R.id.outbrain_cell_header, "field 'cellHeader'", TextView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.outbrain_header_container, "field 'headerContainer'", ViewGroup.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.outbrain_linear, "field 'linear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
