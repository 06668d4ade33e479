package com.tellaria.android.application.settings.darkTheme;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.b.a;

import com.tellaria.android.R;

public final class DarkThemeSwitch$Holder_ViewBinding implements Unbinder {
  public DarkThemeSwitch$Holder_ViewBinding(DarkThemeSwitch.Holder target, View source) {
    // Both ids must exist in source with these view types. The quoted names match the Holder
    // fields, so rename them together.
    target.enable = a.c(source, R.id.dark_theme_switch, "field 'enable'", SwitchCompat.class);
    target.icon = a.c(source, R.id.dark_theme_icon, "field 'icon'", ImageView.class);
  }
}
