/*
 * Finds the notification cell's switch, description text and icon in an inflated item view and
 * stores them on the holder. unbind nulls those three fields and the stored target, so calling
 * unbind twice throws.
 */
package com.tellaria.android.application.settings.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class NotificationSwitch$Holder_ViewBinding implements Unbinder {
    private NotificationSwitch.Holder target;


    public NotificationSwitch$Holder_ViewBinding(NotificationSwitch.Holder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all three views.
        target.enable = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'enable'", SwitchCompat.class);
        target.system = Utils.findRequiredViewAsType(source, R.id.notification_system, "field 'system'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationSwitch.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enable = null;
        target.system = null;
        target.icon = null;
    }
}
