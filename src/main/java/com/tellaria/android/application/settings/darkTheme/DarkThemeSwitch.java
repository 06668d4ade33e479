package com.tellaria.android.application.settings.darkTheme;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tellaria.android.R;
import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import io.reactivex.Observer;

/**
 * Settings cell for dark mode. structure must be non-null by the time bind(Holder) runs, because its
 * wordings are read with no check.
 */
public abstract class DarkThemeSwitch extends EpoxyModelWithHolder<DarkThemeSwitch.Holder> {

    AppStructure structure;

    boolean enabled;

    Observer<Boolean> statusChanged;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        String darkModeLabel;

        // Fall back to the bundled label when the structure has no wording for it
        if (structure.wordings.get(WordingKey.SETTINGS_DARKMODETITLE) != null) {
            darkModeLabel = structure.wordings.get(WordingKey.SETTINGS_DARKMODETITLE);
        } else {
            darkModeLabel = holder.getContext().getString(R.string.dark_mode_tmp);
        }

        holder.enable.setText(darkModeLabel);
        // The checked state is applied before this listener is attached, so this programmatic
        // change is not passed to statusChanged. A recycled holder's listener is cleared first.
        holder.enable.setOnCheckedChangeListener(null);
        holder.enable.setChecked(this.enabled);
        holder.enable.setOnCheckedChangeListener((button, status) -> statusChanged.onNext(status));
    }

    static final class Holder extends BaseViewHolder {

        SwitchCompat enable;

        ImageView icon;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new DarkThemeSwitch$Holder_ViewBinding(this, view);

            // Tint the icon with the switch's text color
            Drawable d = icon.getDrawable().mutate();
            // This works on the mutated copy, so the tint does not reach other views that share
            // the same icon resource.
            DrawableCompat.setTint(d, enable.getTextColors().getDefaultColor());
            // SRC_IN keeps only the icon's own shape, filled with the one color.
            DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN);
            icon.setImageDrawable(d);
        }
    }
}
