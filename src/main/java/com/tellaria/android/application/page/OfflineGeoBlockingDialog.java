/*
 * Builds the alert shown when a page cannot be displayed, choosing wordings from the app structure
 * by the offline flag. When offline, the message comes from the offline view-title wording.
 * Otherwise the geoblocking title and description wordings are used. Both cases end with a single
 * OK button.
 */
package com.tellaria.android.application.page;

import android.app.AlertDialog;
import android.content.Context;

import com.tellaria.android.R;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

class OfflineGeoBlockingDialog {

    private Context context;
    private AppStructure structure;
    /**
     * Fixed at construction, so showing the other case needs a new instance.
     */
    private boolean offline;
    private AlertDialog.Builder builder;

    OfflineGeoBlockingDialog(Context context, AppStructure structure, boolean offline) {
        this.context = context;
        this.structure = structure;
        this.offline = offline;
        builder = new AlertDialog.Builder(context, R.style.TellaRia_AlertDialog);
    }

    AlertDialog createDialog() {

        AlertDialog alertDialog;

        if (offline) {
            // Setting Dialog Title
            builder.setTitle("");

            // Setting Dialog Message
            builder.setMessage(structure.wordings.get(WordingKey.OFFLINE_VIEWTITLE));
        } else {
            // Setting Dialog Title
            builder.setTitle(structure.wordings.get(WordingKey.GEOBLOCKING_TITLE));
            // Setting Dialog Message
            builder.setMessage(structure.wordings.get(WordingKey.GEOBLOCKING_DESCRIPTION));
        }

        // Setting OK Button
        builder.setPositiveButton(context.getString(R.string.ok), null);

        // Creating the dialog
        alertDialog = builder.create();

        return alertDialog;
    }

}
