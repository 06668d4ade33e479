package com.tellaria.android.application.settings.dataSaving;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import io.reactivex.Observer;

/**
 * Settings cell with the data saving switch, a description and a more-info link. structure must be
 * non-null before bind(Holder) runs.
 */
public abstract class DataSavingSwitch extends EpoxyModelWithHolder<DataSavingSwitch.Holder> {

    AppStructure structure;

    boolean enabled;

    Observer<Boolean> statusChanged;

    View.OnClickListener helpLinkClickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // There is no fallback label here, so a missing wording leaves the text empty.
        holder.enable.setText(structure.wordings.get(WordingKey.SETTINGS_DATASAVINGTITLE));
        holder.detail.setText(structure.wordings.get(WordingKey.SETTINGS_DATASAVINGDESCRIPTION));
        holder.link.setText(structure.wordings.get(WordingKey.SETTINGS_MOREINFOLINK));
        // The checked state is set before the listener is attached, so this change is not reported
        // to statusChanged. A recycled holder's listener is cleared first.
        holder.enable.setOnCheckedChangeListener(null);
        holder.enable.setChecked(enabled);
        holder.enable.setOnCheckedChangeListener((button, status) -> statusChanged.onNext(status));
        // If helpLinkClickListener is null, the link has no click handler.
        holder.link.setOnClickListener(helpLinkClickListener);
    }

    static final class Holder extends BaseViewHolder {

        SwitchCompat enable;

        TextView detail;

        ImageView icon;

        TextView link;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new DataSavingSwitch$Holder_ViewBinding(this, view);

            // Tint the icon with the switch's text color
            Drawable d = icon.getDrawable().mutate();
            // This works on the mutated copy, so the tint stays off other views sharing the icon.
            DrawableCompat.setTint(d, enable.getTextColors().getDefaultColor());
            DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN);
            icon.setImageDrawable(d);
        }
    }
}
