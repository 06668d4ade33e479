/*
 * Relays each checked change of the switch it is attached to into SideNavigationController's
 * static entry point, which publishes the new state to that controller's subscribers.
 */
package com.tellaria.android.widget;

import android.widget.CompoundButton;

public final class OfflineModeListener implements CompoundButton.OnCheckedChangeListener {
    private final SideNavigationController controller;

    public OfflineModeListener(SideNavigationController controller) {
        this.controller = controller;
    }
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        SideNavigationController.onOfflineModeChanged(controller, button, checked);
    }
}
