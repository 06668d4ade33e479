/*
 * Draws a separator strip coloured from the section style and tags its root view when the section
 * is a featured card.
 */
package com.tellaria.android.application.page.model;

import android.view.View;

import butterknife.BindView;

import com.tellaria.android.R;
import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.page.content.TypedContents;

public abstract class SeparatorModel extends EpoxyModelWithHolder<SeparatorModel.Holder> {

    @EpoxyAttribute
    TypedContents content;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // content must be non-null here; a section without a style gets the default indicator
        // colour, as CardModel's header indicator does.
        holder.separator.setBackgroundColor(content.style != null ? content.style.bg
                : holder.getContext().getResources().getColor(R.color.feature_indicator));
        // The tag marks separators of FEATUREDCARD sections; setting null otherwise clears a tag
        // left by an earlier item on a reused view.
        holder.rootView.setTag(content.type == TypedContents.ContentType.FEATUREDCARD? "SeparatorModel" : null);
    }

    static final class Holder extends BaseViewHolder {
        @BindView(R.id.featured_separator_view)
        View separator;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new SeparatorModel$Holder_ViewBinding(this, view);
        }
    }


}
