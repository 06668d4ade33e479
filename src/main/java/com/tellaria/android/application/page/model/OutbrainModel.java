/*
 * Shows a cell with a titled header and a linear layout that this class does not fill itself. bind
 * emits a BIND event carrying this model and its holder to actionSubject, so the receiver can
 * reach the outbrain data through getOutbrain and the views through the holder's getters. bind
 * then sets the header title and makes a header tap open the about page.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tellaria.android.R;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.application.page.OutbrainEvent;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.VisibilityState;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.Outbrain;
import com.quaralia.core.model.page.content.TypedContents;

import io.reactivex.Observer;

import timber.log.Timber;

public abstract class OutbrainModel extends EpoxyModelWithHolder<OutbrainModel.Holder> {

    @EpoxyAttribute
    TypedContents content;

    @EpoxyAttribute
    Observer<OutbrainEvent> actionSubject;

    /**
     * Left out of the model's hash and equality, so a new Outbrain object alone does not make
     * Epoxy treat the model as changed and rebind it.
     */
    @EpoxyAttribute(hash = false)
    Outbrain outbrain;

    /**
     * Not static, so bindView can reach the model that created the holder.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.outbrain_cell_header)
        TextView cellHeader;

        @BindView(R.id.outbrain_header_container)
        ViewGroup headerContainer;

        @BindView(R.id.outbrain_linear)
        LinearLayout linear;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new OutbrainModel$Holder_ViewBinding(this, view);
            // Reports VISIBLE to the model's visibility hook once, when the holder's views are
            // first bound, and not on each bind.
            OutbrainModel.this.onVisibilityStateChanged(VisibilityState.VISIBLE, this);
        }

        public ViewGroup getHeaderContainer() {
            return headerContainer;
        }

        public LinearLayout getLinear() {
            return linear;
        }
    }

    private void bindHeaderText(Holder holder) {
        holder.cellHeader.setText(content.title);
    }

    /**
     * The url comes from Outbrain.getOutbrainAboutURL() when the click happens, not at bind time, and
     * always opens as WEB.
     */
    private void bindHeaderClick(Holder holder) {
        holder.headerContainer.setOnClickListener(view -> {
            String urlString = com.outbrain.OBSDK.Outbrain.getOutbrainAboutURL();
            TypedUrl url = TypedUrl.builder()
                    .url(urlString)
                    .type(TypedUrl.UrlType.WEB)
                    .build();
            Navigator.openUrl(holder.getContext(), url);
        });
    }

    @Override
    public void unbind(Holder holder) {
        Timber.d("Outbrain unbind");
        super.unbind(holder);
    }

    public Outbrain getOutbrain() {
        return outbrain;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        Timber.d("Outbrain bind");
        // Sent on every bind, so the receiver is told again each time a holder is bound to this
        // model.
        OutbrainEvent outbrainEvent = new OutbrainEvent(OutbrainEvent.OutbrainEventType.BIND, this, holder, 1);
        actionSubject.onNext(outbrainEvent);

        bindHeaderText(holder);
        bindHeaderClick(holder);
    }

}
