/*
 * Carries one ad lifecycle notification: what changed, the ad model with its view holder, and the
 * adapter position. Each value is set once in the constructor and is only read through getters
 * afterward.
 */
package com.tellaria.android.application.page;

import com.tellaria.android.application.page.model.AdModel;

public class AdEvent {

    /**
     * Ads report lifecycle and visibility changes only; unlike Outbrain events, there is no bind
     * kind.
     */
    public enum AdEventType {
        VISIBILITY_CHANGED,
        RESUME,
        PAUSE,
        DESTROY
    }

    private AdEventType type;
    private AdModel model;
    private AdModel.Holder holder;
    private int position;

    public AdEvent(AdEventType type, AdModel model, AdModel.Holder holder, int position) {
        this.type = type;
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    public AdEventType getType() {
        return type;
    }

    public AdModel getModel() {
        return model;
    }

    public AdModel.Holder getHolder() {
        return holder;
    }

    public int getPosition() {
        return position;
    }
}
