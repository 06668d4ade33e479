/*
 * Bottom sheet that introduces offline mode. After the base class has inflated and bound the views
 * in setupDialog, populate sets the cloud-off icon and texts from the offline wordings and wires
 * the buttons. The OK button opens the app's settings deep link and then dismisses the sheet; the
 * close button only dismisses it.
 */
package com.tellaria.android.application.dialog;

import android.app.Dialog;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.tellaria.android.R;
import com.tellaria.android.application.Navigator;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public class OfflineDiscoverFragment extends DiscoverBottomFragment {

    public OfflineDiscoverFragment() {}

    public OfflineDiscoverFragment(AppStructure structure) {
        super(structure);
    }

    public void populate() {
        icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cloud_off_black, null));
        title.setText(structure.wordings.get(WordingKey.DISCOVER_OFFLINE_MODE_MODE_TITLE));
        description.setText(structure.wordings.get(WordingKey.DISCOVER_OFFLINE_MODE_MODE_DESC));
        // Uses the shared close-button wording rather than one specific to this sheet.
        actionClose.setText(structure.wordings.get(WordingKey.BUTTON_CLOSE));
        actionOk.setText(structure.wordings.get(WordingKey.DISCOVER_OFFLINE_MODE_MODE_BTN_DISCOVER));

        TypedUrl url = TypedUrl.builder()
                .url(getString(R.string.scheme) + "://settings")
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
