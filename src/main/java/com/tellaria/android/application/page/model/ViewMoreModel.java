/*
 * Shows a view-more button labelled with the card title and coloured from the section style when
 * there is one; a tap sends the card's link to actionSubject.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.TypedContents;

import io.reactivex.Observer;

public abstract class ViewMoreModel extends EpoxyModelWithHolder<ViewMoreModel.Holder> {

    @EpoxyAttribute
    Card card;

    @EpoxyAttribute
    TypedContents content;

    @EpoxyAttribute
    Observer<UrlHolder> actionSubject;

    static final class Holder extends BaseViewHolder {
        @BindView(R.id.view_more_button)
        Button button;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new ViewMoreModel$Holder_ViewBinding(this, view);
            // The chevron is added once per holder, because the button view is reused across
            // binds.
            TextStyler.showChevron(button);
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // content may be null here; without a style, the background stays as the reused view had
        // it.
        if (content != null && content.style != null) {
            holder.button.setBackgroundColor(content.style.bg);
        }
        holder.button.setText(card.title);
        holder.button.setOnClickListener(view -> actionSubject.onNext(UrlHolder.fromUrl(card.link)) );

        if (content != null) {
            // Only set when content exists, so with null content the root keeps any tag from an
            // earlier bind.
            holder.rootView.setTag(content.type == TypedContents.ContentType.FEATUREDCARD? "ViewMoreModel" : null);
        }

    }
}
