/*
 * Builds an alert dialog from a page header popup: the popup's title and text plus a single OK
 * button.
 */
package com.tellaria.android.application.page;

import android.app.AlertDialog;
import android.content.Context;

import com.tellaria.android.R;
import com.quaralia.core.model.page.header.MessagePopup;

class MessagePopupDialog {

    private AlertDialog.Builder builder;
    private Context context;
    private MessagePopup popup;

    MessagePopupDialog(Context context, MessagePopup popup) {
        this.context = context;
        this.popup = popup;
        // The builder lives as long as this object, so every createDialog call reuses the same
        // context and dialog style.
        builder = new AlertDialog.Builder(context, R.style.TellaRia_AlertDialog);
    }

    AlertDialog createDialog() {

        AlertDialog alertDialog;

        // Setting Dialog Title
        builder.setTitle(popup.title);

        // Setting Dialog Message
        builder.setMessage(popup.text);

        // Setting OK Button
        builder.setPositiveButton(context.getString(R.string.ok), null);

        // Creating the dialog
        alertDialog = builder.create();

        // create() does not show the dialog; the caller must call show().
        return alertDialog;
    }

}
