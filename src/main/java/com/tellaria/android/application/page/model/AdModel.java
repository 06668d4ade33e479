package com.tellaria.android.application.page.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.r;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.application.page.AdEvent;
import com.quaralia.core.model.page.content.DfpMpu;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import i.b.h0.f_2;
import i.b.t;
import i.b.w;

import java.util.Map;

import m.a.a;

/**
 * Ad slot model. It forwards the holder's resume, pause and visibility changes as AdEvent values
 * on eventSubject, and builds the ad request from the slot's custom parameters.
 */
public abstract class AdModel extends r<AdModel.Holder> {

    DfpMpu mpu;
    w<AdEvent> eventSubject;

    public DfpMpu getMpu() {
        return mpu;
    }

    @Override
    public void a(Holder holder) {
        a.a("Ads bind " + mpu.adUnit + " " + e());
        super.a(holder);
    }

    @Override
    public void c(Holder holder) {
        eventSubject.a(new AdEvent(AdEvent.AdEventType.RESUME, this, holder, 0));
        super.c(holder);
    }

    @Override
    public void d(Holder holder) {
        eventSubject.a(new AdEvent(AdEvent.AdEventType.PAUSE, this, holder, 0));
        super.d(holder);
    }

    @Override
    public void e(Holder holder) {
        a.a("Ads unbind " + mpu.adUnit + " " + e());
        super.e(holder);
    }

    @Override
    public void a(int position, Holder subject) {
        // Only visibility events carry the real position. Resume and pause events pass 0.
        eventSubject.a(new AdEvent(AdEvent.AdEventType.VISIBILITY_CHANGED, this, subject, position));
        super.a(position, subject);
    }

    public PublisherAdRequest buildAdRequest() {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // Each custom parameter becomes one targeting key/value pair. Keys and values must be
        // Strings, or the casts throw. An empty map gives a request with no custom targeting.
        t.a(mpu.customParams.entrySet()).a((f_2<Map.Entry>) e -> {
            builder.addCustomTargeting((String) e.getKey(), (String) e.getValue());
        });
        return builder.build();
    }

    public class Holder extends BaseViewHolder {

        ViewGroup container;

        @Override
        protected void a(View itemView) {
            super.a(itemView);
            AdSize adSize = AdSize.MEDIUM_RECTANGLE;
            // Reserves the medium rectangle height, converted to pixels for this screen, while the
            // width fills the parent. These are RelativeLayout params, so the container's parent
            // is expected to be a RelativeLayout.
            container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext())));
        }

        public ViewGroup getContainer() {
            return container;
        }
    }
}
