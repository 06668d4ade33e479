/*
 * Looks up the offline indicator's title and date text views and its image button by id and stores
 * them in the holder; a missing or wrongly typed view raises an error naming the field.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class OfflineIndicator$Holder_ViewBinding implements Unbinder {
    public OfflineIndicator$Holder_ViewBinding(OfflineIndicator.Holder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.offline_indicator_title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.offline_indicator_date, "field 'date'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.offline_indicator_button, "field 'button'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
