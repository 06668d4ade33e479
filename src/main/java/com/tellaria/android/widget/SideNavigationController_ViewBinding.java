/*
 * Looks up the offline mode switch under the given view and writes it into the controller's field.
 * A missing view, or one that is not a SwitchCompat, fails with an exception naming the field.
 * unbind clears nothing.
 */
package com.tellaria.android.widget;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class SideNavigationController_ViewBinding implements Unbinder {
    public  SideNavigationController_ViewBinding(SideNavigationController controller, View view) {
        controller.offlineModeSwitch = Utils.findRequiredViewAsType(view, R.id.navigation_offline_mode_switch, "field 'offlineModeSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
    }
}
