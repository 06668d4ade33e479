/*
 * Bottom sheet that introduces dark mode. Once the base class has inflated and bound the views in
 * setupDialog, populate sets the icon and the four texts from the structure's wordings and wires
 * both buttons. The OK button opens the app's settings deep link and then dismisses the sheet; the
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

public class DarkModeDiscoverFragment extends DiscoverBottomFragment {

    public DarkModeDiscoverFragment() {}

    public DarkModeDiscoverFragment(AppStructure structure) {
        super(structure);
    }

    public void populate() {
        icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_dark_theme_black_24dp, null));
        title.setText(structure.wordings.get(WordingKey.DISCOVER_DARK_MODE_TITLE));
        description.setText(structure.wordings.get(WordingKey.DISCOVER_DARK_MODE_DESC));
        actionClose.setText(structure.wordings.get(WordingKey.DISCOVER_DARK_MODE_BTN_CLOSE));
        actionOk.setText(structure.wordings.get(WordingKey.DISCOVER_DARK_MODE_BTN_ACTION));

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
        // populate must run after super.setupDialog, because the views it fills are bound there
        // and are null before.
        populate();
    }
}
