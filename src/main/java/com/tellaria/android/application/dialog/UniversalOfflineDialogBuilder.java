package com.tellaria.android.application.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.c;

import com.tellaria.android.R;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public class UniversalOfflineDialogBuilder extends c.a {
  private final String cancelText;
  private final String confirmText;
  /**
   * Button texts are read once, at construction.
   */
  public UniversalOfflineDialogBuilder(@NonNull Context context, AppStructure structure) {
    super(context, R.style.TellaRia_AlertDialog);
    b(structure.wordings.get(WordingKey.UNIVERSAL_OFFLINE_POPUP_DISABLE_TITLE));
    a(structure.wordings.get(WordingKey.UNIVERSAL_OFFLINE_POPUP_DISABLE_DESCRIPTION));
    confirmText = structure.wordings.get(WordingKey.BUTTONS_CONFIRM);
    cancelText = structure.wordings.get(WordingKey.BUTTONS_CANCEL);
    a(false);
  }

  /**
   * The same listener is given to both buttons, so it has to tell them apart by the which
   * argument.
   */
  public c.a setButtons(DialogInterface.OnClickListener listener) {
    b(confirmText, listener);
    a(cancelText, listener);
    return this;
  }

}
