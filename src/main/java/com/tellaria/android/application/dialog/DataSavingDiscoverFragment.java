/*
 * Bottom sheet that introduces data-saving mode. After the base class has inflated and bound the
 * views in setupDialog, populate sets the icon and texts from the structure's data-saving wordings
 * and wires the buttons. The OK button opens a settings deep link and then dismisses the sheet;
 * the close button only dismisses it.
 */
package com.tellaria.android.application.dialog;

import android.app.Dialog;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.tellaria.android.R;
import com.tellaria.android.application.Navigator;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public class DataSavingDiscoverFragment extends DiscoverBottomFragment {

  public DataSavingDiscoverFragment() {}

  public DataSavingDiscoverFragment(AppStructure structure) {
    super(structure);
  }

  public void populate() {
    icon.setImageDrawable(
        VectorDrawableCompat.create(context.getResources(), R.drawable.ic_data_usage_black, null));
    title.setText(structure.wordings.get(WordingKey.DISCOVER_DATA_SAVING_MODE_TITLE));
    description.setText(structure.wordings.get(WordingKey.DISCOVER_DATA_SAVING_MODE_DESC));
    actionClose.setText(structure.wordings.get(WordingKey.DISCOVER_DATA_SAVING_MODE_BTN_CLOSE));
    actionOk.setText(structure.wordings.get(WordingKey.DISCOVER_DATA_SAVING_MODE_BTN_ACTION));

    // A fixed literal, not built from the scheme string resource, so it stays the same when that
    // resource changes.
    TypedUrl url = TypedUrl.builder()
        .url("newsapp://settings")
        .type(TypedUrl.UrlType.DEEPLINK)
        .build();

    actionOk.setOnClickListener(l -> {
      Navigator.openUrl(getContext(), url);
      dismiss();
    });
    actionClose.setOnClickListener(l -> {
      dismiss();
    });
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    // Must follow super.setupDialog, which binds the views that populate writes to.
    populate();
  }
}
