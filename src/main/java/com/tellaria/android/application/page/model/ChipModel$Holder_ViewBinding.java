package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.b.a;

import com.tellaria.android.R;

public class ChipModel$Holder_ViewBinding implements Unbinder {
  public ChipModel$Holder_ViewBinding(ChipModel.Holder target, View view) {
    // ChipModel uses button without a null check, so the layout must contain chip_button.
    target.button = a.c(view, R.id.chip_button, "field 'button'", Button.class);
  }
}
