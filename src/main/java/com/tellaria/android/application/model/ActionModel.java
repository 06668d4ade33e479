/*
 * Renders one tappable action row in an Epoxy list. bind pushes the model's click listener,
 * optional icon, title and chevron flag into a Holder, whose three views are looked up when the
 * holder is attached to its root view. A present icon is recoloured to match the row's text.
 */
package com.tellaria.android.application.model;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class ActionModel extends EpoxyModelWithHolder<ActionModel.Holder> {

    String title;
    int icon;
    View.OnClickListener clickListener;
    boolean hideChevron;
    boolean isRtl;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // Replaces any listener left from an earlier bind of a recycled holder; a null
        // clickListener clears it.
        holder.rootView.setOnClickListener(clickListener);

        // An icon of 0 means no resource, so the image is hidden with GONE and takes no space in
        // the row.
        if (icon != 0) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(icon);
            // Tint the icon with the text colour
            Drawable drawable = holder.image.getDrawable().mutate();
            // mutate() gives this image its own drawable state, so tinting does not recolour the
            // same icon shown in other rows. SRC_IN keeps the icon's shape and takes only the
            // text's default colour.
            DrawableCompat.setTint(drawable, holder.text.getTextColors().getDefaultColor());
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            holder.image.setImageDrawable(drawable);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        holder.text.setText(title);

        if (hideChevron) {
            holder.chevron.setVisibility(View.GONE);
        } else {
            holder.chevron.setVisibility(View.VISIBLE);
        }
    }

    public static final class Holder extends BaseViewHolder {
        ImageView image;
        TextView text;
        ImageView chevron;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            // The binding object is not kept; it only writes the three fields, and its unbind has
            // nothing to release.
            new ActionModel$Holder_ViewBinding(this, view);
        }
    }
}
