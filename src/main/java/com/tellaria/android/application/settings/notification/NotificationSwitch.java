/*
 * Epoxy model for the push notification setting row. bind takes the title and description from the
 * structure's wordings, disables the switch and shows the description when notifications are not
 * allowed, and forwards each user toggle to statusChanged. Tapping the description opens the
 * system notification settings. The holder binds its views once and tints the icon to match the
 * switch text colour.
 */
package com.tellaria.android.application.settings.notification;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.application.page.model.TextStyler;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import io.reactivex.Observer;

public abstract class NotificationSwitch extends EpoxyModelWithHolder<NotificationSwitch.Holder> {

    AppStructure structure;

    /**
     * When false, the switch is disabled and the description is shown; when true, the description
     * is hidden.
     */
    boolean allowed;

    /**
     * Checked state applied to the switch on each bind.
     */
    boolean enabled;

    /**
     * Receives each later toggle, so it must be non-null by the time the user flips the switch.
     */
    Observer<Boolean> statusChanged;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.enable.setText(structure.wordings.get(WordingKey.SETTINGS_PUSHTITLE));
        holder.system.setText(structure.wordings.get(WordingKey.SETTINGS_PUSHDESCRIPTION));
        holder.enable.setEnabled(allowed);
        // Cleared first so that a recycled holder's listener does not report this change.
        holder.enable.setOnCheckedChangeListener(null);
        holder.enable.setChecked(enabled);
        holder.enable.setOnCheckedChangeListener((CompoundButton compoundButton, boolean checked) ->
                statusChanged.onNext(checked));
        // For example, allowed false gives a greyed switch plus a visible, tappable description
        // that leads to the system settings.
        holder.system.setVisibility(allowed ? View.GONE : View.VISIBLE);
        holder.system.setOnClickListener(v -> Navigator.openNotificationSettings(v.getContext()));
    }

    static final class Holder extends BaseViewHolder {

        SwitchCompat enable;

        TextView system;

        ImageView icon;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            new NotificationSwitch$Holder_ViewBinding(this, itemView);
            TextStyler.showChevron(system);
            // mutate gives this holder's drawable its own state, so the tint does not spread to
            // other users of the same drawable.
            Drawable drawable = icon.getDrawable().mutate();
            DrawableCompat.setTint(drawable, enable.getTextColors().getDefaultColor());
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            icon.setImageDrawable(drawable);
        }
    }
}
