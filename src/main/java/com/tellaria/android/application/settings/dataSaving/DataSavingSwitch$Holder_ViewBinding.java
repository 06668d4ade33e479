/*
 * Binds the data saving cell's holder fields to views: the constructor looks up the switch, detail
 * text, icon and link text by id under the given root and writes them into the holder. unbind
 * nulls all four fields and clears target, so it can run only once.
 */
package com.tellaria.android.application.settings.dataSaving;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class DataSavingSwitch$Holder_ViewBinding implements Unbinder {
  private DataSavingSwitch.Holder target;

  public DataSavingSwitch$Holder_ViewBinding(DataSavingSwitch.Holder target, View source) {
    this.target = target;

    target.enable = Utils.findRequiredViewAsType(source, R.id.data_saving_switch, "field 'enable'", SwitchCompat.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.data_saving_detail, "field 'detail'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.data_saving_icon, "field 'icon'", ImageView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.data_saving_link, "field 'link'", TextView.class);
  }

  @Override
  public void unbind() {
    DataSavingSwitch.Holder target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enable = null;
    target.detail = null;
    target.icon = null;
    target.link = null;
  }
}
