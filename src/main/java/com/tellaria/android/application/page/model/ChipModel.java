/*
 * Shows one chip as a button titled with the chip title whose click sends a UrlHolder for the chip
 * link to navigationSubject.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;

import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.page.content.Chip;

import io.reactivex.Observer;

public abstract class ChipModel extends EpoxyModelWithHolder<ChipModel.Holder> {

    Chip chip;
    Observer<UrlHolder> navigationSubject;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.button.setText(chip.title);
        // The listener is replaced on each bind and reads the chip link when clicked.
        holder.button.setOnClickListener((v) -> navigationSubject.onNext(UrlHolder.fromUrl(chip.link)));
    }

    static class Holder extends BaseViewHolder {

        Button button;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new ChipModel$Holder_ViewBinding(this, view);
            // The chevron is added once per created view, not on each bind.
            TextStyler.showChevron(button);
        }
    }
}
