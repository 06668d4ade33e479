/*
 * Shows an offline-mode banner. bind sets the configured wording as the title and a relative time
 * read from the preferences as the date, then attaches the supplied click listener to the button.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.tellaria.android.R;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public abstract class OfflineIndicator extends EpoxyModelWithHolder<OfflineIndicator.Holder> {

    @EpoxyAttribute
    AppStructure appStructure;

    @EpoxyAttribute
    AppPreferences formatter;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Detached first so that, if the wording or time lookup throws, the reused button is not
        // left with the previous item's listener.
        holder.button.setOnClickListener(null);

        holder.title.setText(appStructure.wordings.get(WordingKey.SETTINGS_OFFLINEMODETITLE));
        String relativeTime = formatter.getOfflineModeRelativeTime(holder.getContext());
        holder.date.setText(relativeTime);

        // A null listener leaves the button with no tap action.
        holder.button.setOnClickListener(clickListener);
    }

    static class Holder extends BaseViewHolder {
        @BindView(R.id.offline_indicator_title)
        TextView title;
        @BindView(R.id.offline_indicator_date)
        TextView date;
        @BindView(R.id.offline_indicator_button)
        ImageButton button;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new OfflineIndicator$Holder_ViewBinding(this, view);
        }
    }
}
