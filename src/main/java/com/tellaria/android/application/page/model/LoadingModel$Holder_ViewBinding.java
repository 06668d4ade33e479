/*
 * Resolves the four progress bars of the loading layout by id into the holder's fields. A missing
 * or wrongly typed view raises an error naming the field; unbind leaves the fields set.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class LoadingModel$Holder_ViewBinding implements Unbinder {
    public LoadingModel$Holder_ViewBinding(LoadingModel.Holder target, View source) {
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'progressBar1'", ProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar_2, "field 'progressBar2'", ProgressBar.class);
        target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar_3, "field 'progressBar3'", ProgressBar.class);
        target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar_4, "field 'progressBar4'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
