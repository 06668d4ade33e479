/*
 * Epoxy holder that keeps the item view Epoxy binds and exposes its Context; getContext fails
 * before bindView runs.
 */
package com.tellaria.android.application.base;

import android.content.Context;
import android.view.View;


import com.airbnb.epoxy.EpoxyHolder;

public class BaseViewHolder extends EpoxyHolder {

    public View rootView;

    @Override
    protected void bindView(View itemView) {
        rootView = itemView;
    }

    public Context getContext() {
        return rootView.getContext();
    }

}
