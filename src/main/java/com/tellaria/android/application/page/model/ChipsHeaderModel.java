/*
 * Shows a header above a group built from the cell_titled layout. When the content has a title,
 * bind shows it in chips_header; a link adds the chevron through TextStyler and makes a tap push
 * that link to the action observer. Without a title the header is hidden.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.TextView;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.quaralia.core.model.page.content.TypedContents;

import io.reactivex.Observer;

public class ChipsHeaderModel extends EpoxyModelGroup {

    private final TypedContents content;
    private final Observer<UrlHolder> actionSubject;

    public ChipsHeaderModel(TypedContents item, Observer<UrlHolder> actionSubject, EpoxyModel<?> parent) {
        // EpoxyModelGroup takes the layout and then the models to lay out in it, so the parent
        // model passed here is the group's only child.
        super(R.layout.cell_titled,parent);
        content = item;
        this.actionSubject = actionSubject;
    }
    @Override
    public void bind(ModelGroupHolder holder) {
        super.bind(holder);
        final TextView chipsHeader = holder.getRootView().findViewById(R.id.chips_header);
        if (content.title != null) {
            chipsHeader.setVisibility(View.VISIBLE);
            chipsHeader.setText(content.title);

            if (content.link != null) {
                TextStyler.showChevron(chipsHeader);
                chipsHeader.setOnClickListener(
                        view -> actionSubject.onNext(UrlHolder.fromUrl(content.link))
                );
            } else {
                TextStyler.hideChevron(chipsHeader);
                // Cleared so that a reused header without a link does not keep the previous item's
                // tap target.
                chipsHeader.setOnClickListener(null);
            }
        } else {
            chipsHeader.setVisibility(View.GONE);
        }
    }
}
