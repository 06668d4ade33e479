/*
 * Shows a loading placeholder of four progress bars tinted in one gray. The tint is applied once,
 * when a holder's views are bound, and bind adds nothing to the base behaviour.
 */
package com.tellaria.android.application.page.model;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tellaria.android.R;
import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class LoadingModel extends EpoxyModelWithHolder<LoadingModel.Holder> {

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
    }

    static class Holder extends BaseViewHolder {
        @BindView(R.id.progress_bar_1)
        ProgressBar progressBar1;
        @BindView(R.id.progress_bar_2)
        ProgressBar progressBar2;
        @BindView(R.id.progress_bar_3)
        ProgressBar progressBar3;
        @BindView(R.id.progress_bar_4)
        ProgressBar progressBar4;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new LoadingModel$Holder_ViewBinding(this, view);

            // Resolved through the view's context, so the value comes from that context's
            // resources.
            int colorGray = ContextCompat.getColor(view.getContext(), R.color.loaderGray);

            // SRC_IN keeps each spinner's shape and alpha and replaces its colour with the gray.
            // It is done per holder rather than per bind because the drawables stay with the
            // reused views.
            progressBar1.getIndeterminateDrawable().setColorFilter(colorGray, PorterDuff.Mode.SRC_IN);
            progressBar2.getIndeterminateDrawable().setColorFilter(colorGray, PorterDuff.Mode.SRC_IN);
            progressBar3.getIndeterminateDrawable().setColorFilter(colorGray, PorterDuff.Mode.SRC_IN);
            progressBar4.getIndeterminateDrawable().setColorFilter(colorGray, PorterDuff.Mode.SRC_IN);
        }
    }
}
