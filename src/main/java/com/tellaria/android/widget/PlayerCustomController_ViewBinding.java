/*
 * Fills the controller's eight package-private control fields by looking up ids under the given
 * controls root. findRequiredView fails with an exception carrying the field description if an id
 * is absent. findRequiredViewAsType also casts the view to the stated class, so a wrong widget
 * type fails here rather than later. The constructor does all the work; unbind is empty and leaves
 * the fields set.
 */
package com.tellaria.android.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class PlayerCustomController_ViewBinding implements Unbinder {
    public PlayerCustomController_ViewBinding(PlayerCustomController target, View source) {
        target.play = Utils.findRequiredView(source, R.id.header_controls_play, "field 'play'");
        target.pause = Utils.findRequiredView(source, R.id.header_controls_pause, "field 'pause'");
        target.progress = Utils.findRequiredViewAsType(source, R.id.header_controls_progress, "field 'progress'", SeekBar.class);
        target.stop = Utils.findRequiredView(source, R.id.header_controls_stop, "field 'stop'");
        target.elapsed = Utils.findRequiredViewAsType(source, R.id.header_controls_elapsed, "field 'elapsed'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.header_controls_duration, "field 'duration'", TextView.class);
        target.liveIndicator = Utils.findRequiredView(source, R.id.header_controls_live, "field 'liveIndicator'");
        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.header_controls_full_screen_button, "field 'fullScreen'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
