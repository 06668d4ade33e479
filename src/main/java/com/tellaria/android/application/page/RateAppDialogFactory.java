/*
 * Builds two app-rating prompts from wordings in the app structure. The rate dialog offers rate
 * now, later and never; the feedback dialog offers yes and never. Callers pass one click listener
 * per button and get back a dialog that is not yet shown.
 */
package com.tellaria.android.application.page;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tellaria.android.R;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public class RateAppDialogFactory {

    /**
     * One builder serves both dialogs; each call overwrites its title and positive and negative
     * buttons, and only createRateDialog sets the neutral button.
     * createFeedbackDialog clears it.
     */
    AlertDialog.Builder builder;
    /**
     * Source of the wordings map; each dialog looks up its texts when it is created.
     */
    AppStructure appStructure;

    public RateAppDialogFactory(Context context, AppStructure appStructure) {
        this.builder = new AlertDialog.Builder(context, R.style.TellaRia_AlertDialog);
        this.appStructure = appStructure;
    }

    public AlertDialog createRateDialog(
        DialogInterface.OnClickListener onRate,
        DialogInterface.OnClickListener onLater,
        DialogInterface.OnClickListener onNO
    ) {
        String rateMessage = appStructure.wordings.get(WordingKey.SMARTBANNER_RATE_APPSTORE);
        String rateNO = appStructure.wordings.get(WordingKey.SMARTBANNER_RATE_NEVER);
        String rateLATER = appStructure.wordings.get(WordingKey.SMARTBANNER_LATER);
        String rateRATE = appStructure.wordings.get(WordingKey.SMARTBANNER_RATE_NOW);

        // Positive runs onRate, neutral runs onLater and negative runs onNO. Each listener
        // receives the dialog and the pressed button's constant.
        builder.setPositiveButton(rateRATE, onRate);
        builder.setNeutralButton(rateLATER, onLater);
        builder.setNegativeButton(rateNO, onNO);

        builder.setTitle(rateMessage);

        // create() returns a new dialog each time, and earlier dialogs keep the settings they were
        // built with.
        return builder.create();
    }

    public AlertDialog createFeedbackDialog(
        DialogInterface.OnClickListener onNext,
        DialogInterface.OnClickListener onNO
    ) {
        String feedbackMessage = appStructure.wordings.get(WordingKey.SMARTBANNER_FEEDBACK);
        String rateNO = appStructure.wordings.get(WordingKey.SMARTBANNER_RATE_NEVER);
        String rateYES = appStructure.wordings.get(WordingKey.SMARTBANNER_RATE_YES);

        builder.setPositiveButton(rateYES, onNext);
        // Without this, a neutral Later button left over from an earlier rate dialog would also
        // appear in the feedback dialog.
        builder.setNeutralButton(null, null);
        builder.setNegativeButton(rateNO, onNO);

        builder.setTitle(feedbackMessage);

        return builder.create();
    }
}
