/*
 * Binds the dark mode cell's holder fields to views and clears them again: the constructor looks
 * up the switch and icon by id under the given root and writes them into the holder, and unbind
 * nulls both fields.
 */
package com.tellaria.android.application.settings.darkTheme;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class DarkThemeSwitch$Holder_ViewBinding implements Unbinder {
  private DarkThemeSwitch.Holder target;

  public DarkThemeSwitch$Holder_ViewBinding(DarkThemeSwitch.Holder target, View source) {
    this.target = target;

    target.enable = Utils.findRequiredViewAsType(source, R.id.dark_theme_switch, "field 'enable'", SwitchCompat.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.dark_theme_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DarkThemeSwitch.Holder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enable = null;
    target.icon = null;
  }
}
