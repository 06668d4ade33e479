/*
 * Finds the offline mode cell's switch, detail text, icon and help link in an inflated item view
 * and stores them on the holder. unbind nulls those four fields and the stored target, so calling
 * unbind a second time throws.
 */
package com.tellaria.android.application.settings.offlineMod;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class OfflineModSwitch$Holder_ViewBinding implements Unbinder {
    private OfflineModSwitch.Holder target;


    public OfflineModSwitch$Holder_ViewBinding(OfflineModSwitch.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must hold all four views.
        target.enable = Utils.findRequiredViewAsType(source, R.id.offline_mode_switch, "field 'enable'", SwitchCompat.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.offline_mode_detail, "field 'detail'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.offline_mode_icon, "field 'icon'", ImageView.class);
        target.link = Utils.findRequiredViewAsType(source, R.id.offline_mode_link, "field 'link'", TextView.class);
    }

    @Override
    public void unbind() {
        OfflineModSwitch.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enable = null;
        target.detail = null;
        target.icon = null;
        target.link = null;
    }
}
