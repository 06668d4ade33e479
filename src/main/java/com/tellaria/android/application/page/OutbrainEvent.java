/*
 * Carries one Outbrain widget lifecycle notification: the change type, the model with its view
 * holder, and the adapter position. All of these are fixed at construction and read through
 * getters.
 */
package com.tellaria.android.application.page;

import com.tellaria.android.application.page.model.OutbrainModel;

public class OutbrainEvent {

    /**
     * These are the same kinds that ad events use, plus BIND.
     */
    public enum OutbrainEventType {
        BIND,
        VISIBILITY_CHANGED,
        RESUME,
        PAUSE,
        DESTROY
    }

    private OutbrainEventType type;
    private OutbrainModel model;
    private OutbrainModel.Holder holder;
    private int position;

    public OutbrainEvent(OutbrainEventType type, OutbrainModel model, OutbrainModel.Holder holder, int position) {
        this.type = type;
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    public OutbrainEventType getType() {
        return type;
    }

    public OutbrainModel getModel() {
        return model;
    }

    public OutbrainModel.Holder getHolder() {
        return holder;
    }

    public int getPosition() {
        return position;
    }
}
