/*
 * Epoxy model for the offline mode setting row. bind sets the switch title and help link text from
 * the structure's wordings, applies the checked state, forwards user toggles to statusChanged,
 * wires the help link and shows a detail line read from the preferences. The holder binds its four
 * views once and tints the icon with the switch's text colour.
 */
package com.tellaria.android.application.settings.offlineMod;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import io.reactivex.Observer;

public abstract class OfflineModSwitch extends EpoxyModelWithHolder<OfflineModSwitch.Holder> {

    AppStructure structure;

    boolean enabled;

    /**
     * Receives each user toggle after bind, so it must be set before the switch can be flipped.
     */
    Observer<Boolean> statusChanged;

    /**
     * Given directly to the link; a null value leaves the link with no click handling.
     */
    View.OnClickListener helpLinkClickListener;

    /**
     * Read during each bind for the detail line, so it must be non-null by then.
     */
    AppPreferences configurationRepository;

    /**
     * The detail is shown only when the preferences return a relative time and also report offline
     * mode as on. It reads stored state, not the enabled field, so it can disagree with the
     * switch.
     */
    private void bindDetail(Holder holder) {
        String data = configurationRepository.getOfflineModeRelativeTime(holder.getContext());
        if (data != null && configurationRepository.isOfflineModeEnabled()) {
            holder.detail.setVisibility(View.VISIBLE);
            holder.detail.setText(data);
        } else {
            holder.detail.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // With no listener attached, the setChecked below cannot send a stale value through a
        // recycled holder.
        holder.enable.setOnCheckedChangeListener(null);
        holder.enable.setText(structure.wordings.get(WordingKey.SETTINGS_OFFLINEMODETITLE));
        holder.link.setText(structure.wordings.get(WordingKey.SETTINGS_MOREINFOLINK));
        holder.enable.setChecked(enabled);
        // Added after setChecked, so only toggles made by the user reach statusChanged.
        holder.enable.setOnCheckedChangeListener((CompoundButton compoundButton, boolean checked) ->
                statusChanged.onNext(checked));
        holder.link.setOnClickListener(helpLinkClickListener);
        bindDetail(holder);
    }

    static final class Holder extends BaseViewHolder {

        SwitchCompat enable;

        TextView detail;

        ImageView icon;

        TextView link;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            new OfflineModSwitch$Holder_ViewBinding(this, itemView);
            // mutate keeps this tint from altering the same drawable where it is used elsewhere.
            Drawable drawable = icon.getDrawable().mutate();
            DrawableCompat.setTint(drawable, enable.getTextColors().getDefaultColor());
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            icon.setImageDrawable(drawable);
        }
    }
}
