/*
 * Fills ChipModel.Holder's button from the chip layout; the required lookup throws if chip_button
 * is absent or is not a Button.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class ChipModel$Holder_ViewBinding implements Unbinder {
  public ChipModel$Holder_ViewBinding(ChipModel.Holder target, View view) {
    target.button = Utils.findRequiredViewAsType(view, R.id.chip_button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
