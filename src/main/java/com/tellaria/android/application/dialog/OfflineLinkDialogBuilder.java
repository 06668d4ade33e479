/*
 * Framework AlertDialog builder for the offline-link popup. The constructor sets the localized
 * title and message, reads the confirm and cancel labels and makes the dialog non-cancelable;
 * setButtons then adds both buttons.
 */
package com.tellaria.android.application.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.tellaria.android.R;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public class OfflineLinkDialogBuilder extends AlertDialog.Builder {
  private final String cancelText;
  private final String confirmText;

  public OfflineLinkDialogBuilder(@NonNull Context context, AppStructure structure)  {
    super(context, R.style.TellaRia_AlertDialog);
    confirmText = structure.wordings.get(WordingKey.BUTTONS_CONFIRM);
    cancelText = structure.wordings.get(WordingKey.BUTTONS_CANCEL);
    setTitle(structure.wordings.get(WordingKey.OFFLINE_LINK_POPUPTITLE));
    setMessage(structure.wordings.get(WordingKey.OFFLINE_LINK_POPUPDESCRIPTION));
    // Back press and outside touches do not close the dialog, so closing relies on the buttons
    // added by setButtons.
    setCancelable(false);
  }

  /**
   * One listener serves both buttons, so it must tell them apart by its which argument
   * (BUTTON_POSITIVE or BUTTON_NEGATIVE). Returns this so calls can be chained.
   */
  public AlertDialog.Builder setButtons(DialogInterface.OnClickListener listener) {
    setPositiveButton(confirmText, listener);
    setNegativeButton(cancelText, listener);
    return this;
  }

}
