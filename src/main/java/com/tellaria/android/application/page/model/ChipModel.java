package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;

import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.r;
import com.quaralia.core.model.page.content.Chip;

import i.b.w;

/**
 * Binds a chip as a button that opens the chip link.
 */
public abstract class ChipModel extends r<ChipModel.Holder> {

    Chip chip;
    w<UrlHolder> navigationSubject;

    @Override
    public void a(Holder holder) {
        super.a(holder);
        holder.button.setText(chip.title);
        holder.button.setOnClickListener((v) -> navigationSubject.a(UrlHolder.fromUrl(chip.link)));
    }

    static class Holder extends BaseViewHolder {

        Button button;

        @Override
        protected void a(View view) {
            super.a(view);
            // The link style is applied once, when the holder is set up. button must already be
            // bound at that point.
            TextStyler.applyLinkStyle(button);
        }
    }
}
