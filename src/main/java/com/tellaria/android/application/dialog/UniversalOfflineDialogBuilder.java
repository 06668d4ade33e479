/*
 * AppCompat AlertDialog builder for the popup that disables universal offline mode. The
 * constructor sets the localized title and message, reads the confirm and cancel labels and makes
 * the dialog non-cancelable; setButtons then adds both buttons.
 */
package com.tellaria.android.application.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.tellaria.android.R;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public class UniversalOfflineDialogBuilder extends AlertDialog.Builder {
  private final String cancelText;
  private final String confirmText;
  public UniversalOfflineDialogBuilder(@NonNull Context context, AppStructure structure) {
    super(context, R.style.TellaRia_AlertDialog);
    setTitle(structure.wordings.get(WordingKey.UNIVERSAL_OFFLINE_POPUP_DISABLE_TITLE));
    setMessage(structure.wordings.get(WordingKey.UNIVERSAL_OFFLINE_POPUP_DISABLE_DESCRIPTION));
    confirmText = structure.wordings.get(WordingKey.BUTTONS_CONFIRM);
    cancelText = structure.wordings.get(WordingKey.BUTTONS_CANCEL);
    // Back press and outside touches do not close the dialog, so closing relies on the buttons
    // added by setButtons.
    setCancelable(false);
  }

  /**
   * One listener serves both buttons, so it must check which for BUTTON_POSITIVE or
   * BUTTON_NEGATIVE. Returns this so calls can be chained.
   */
  public AlertDialog.Builder setButtons(DialogInterface.OnClickListener listener) {
    setPositiveButton(confirmText, listener);
    setNegativeButton(cancelText, listener);
    return this;
  }

}
