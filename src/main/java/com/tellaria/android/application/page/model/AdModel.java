/*
 * Epoxy list model for one ad slot that turns the row's lifecycle into ad events. Attaching the
 * row to the window sends RESUME, detaching sends PAUSE, and each visibility change sends
 * VISIBILITY_CHANGED with its int argument. Every event carries this model and its holder, so a
 * listener can call buildAdRequest for the targeting request and getContainer for the view that
 * receives the ad.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.application.page.AdEvent;
import com.quaralia.core.model.page.content.DfpMpu;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import timber.log.Timber;

public abstract class AdModel extends EpoxyModelWithHolder<AdModel.Holder> {

    DfpMpu mpu;
    /**
     * Receives every ad event; it must be set before the row is attached, because the callbacks
     * call it without a null check.
     */
    Observer<AdEvent> eventSubject;

    public DfpMpu getMpu() {
        return mpu;
    }

    @Override
    public void bind(Holder holder) {
        Timber.d("Ads bind " + mpu.adUnit + " " + id());
        super.bind(holder);
    }

    @Override
    public void onViewAttachedToWindow(Holder holder) {
        eventSubject.onNext(new AdEvent(AdEvent.AdEventType.RESUME, this, holder, 0));
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(Holder holder) {
        eventSubject.onNext(new AdEvent(AdEvent.AdEventType.PAUSE, this, holder, 0));
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void unbind(Holder holder) {
        Timber.d("Ads unbind " + mpu.adUnit + " " + id());
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int position, Holder holder) {
        eventSubject.onNext(new AdEvent(AdEvent.AdEventType.VISIBILITY_CHANGED, this, holder, position));
        super.onVisibilityStateChanged(position, holder);
    }

    public PublisherAdRequest buildAdRequest() {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // fromIterable emits synchronously on subscribe, so all targeting pairs are added before
        // build runs. Each key and value is cast to String, and an empty map yields a request with
        // no custom targeting.
        Observable.fromIterable(mpu.customParams.entrySet()).subscribe((Consumer<Map.Entry>) e -> {
            builder.addCustomTargeting((String) e.getKey(), (String) e.getValue());
        });
        return builder.build();
    }

    public class Holder extends BaseViewHolder {

        ViewGroup container;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            new AdModel$Holder_ViewBinding(this, itemView);
            AdSize adSize = AdSize.MEDIUM_RECTANGLE;
            // Width fills the parent and height is the medium-rectangle ad height in pixels, so
            // the row reserves that space. For example, 250dp at density 2 gives 500px.
            container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext())));
        }

        public ViewGroup getContainer() {
            return container;
        }
    }
}
