package com.tellaria.android.application.settings.dataSaving;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.b.a;

import com.tellaria.android.R;

public final class DataSavingSwitch$Holder_ViewBinding implements Unbinder {
  public DataSavingSwitch$Holder_ViewBinding(DataSavingSwitch.Holder target, View source) {
    // All four ids must exist in source with these view types. The quoted names match the Holder
    // fields, so rename them together.
    target.enable = a.c(source, R.id.data_saving_switch, "field 'enable'", SwitchCompat.class);
    target.system = a.c(source, R.id.data_saving_detail, "field 'system'", TextView.class);
    target.icon = a.c(source, R.id.data_saving_icon, "field 'icon'", ImageView.class);
    target.link = a.c(source, R.id.data_saving_link, "field 'link'", TextView.class);
  }
}
