/*
 * Wraps the given Epoxy models as one group inflated from cell_chips, binding each model into that
 * layout in collection order.
 */
package com.tellaria.android.application.page.model;

import com.tellaria.android.R;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import java.util.Collection;

public class ChipsGroupModel extends EpoxyModelGroup {

    public ChipsGroupModel(Collection<? extends EpoxyModel<?>> models) {
        super(R.layout.cell_chips, models);
    }
}
