/*
 * Finds the fragment's recycler view in an inflated layout and stores it on the fragment. unbind
 * clears both the field and the stored target, so a second unbind call throws.
 */
package com.tellaria.android.application.settings.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class LanguageSelectionFragment_ViewBinding implements Unbinder {
    private LanguageSelectionFragment target;

    public LanguageSelectionFragment_ViewBinding(LanguageSelectionFragment target, View source) {
        this.target = target;

        // The lookup fails if the id is absent or the view is not a RecyclerView, and the error
        // message names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.languages_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageSelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
