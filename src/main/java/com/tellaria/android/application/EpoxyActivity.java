/*
 * Builds on BaseActivity. Injection in super.onCreate sets controller and analyticsTracker before
 * the layout is inflated, the binding fills recyclerView, and the list is then wired to the
 * controller's adapter.
 */
package com.tellaria.android.application;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellaria.android.R;
import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.airbnb.epoxy.EpoxyController;

/**
 * Screen made of one Epoxy list (R.layout.activity_epoxy) fed by the injected controller. Each
 * resume tracks the screen with its name and parameters.
 */
public abstract class EpoxyActivity<P, C extends EpoxyController> extends BaseActivity<P> implements ScreenTracking {

    protected C controller;

    protected AnalyticsTracker analyticsTracker;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epoxy);
        // Must run after setContentView, which puts the recycler view in the decor view, and
        // before recyclerView is used below.
        new EpoxyActivity_ViewBinding(this, getWindow().getDecorView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(controller.getAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so ON_RESUME has already been emitted when the screen is
        // tracked.
        analyticsTracker.trackService(getScreenName(), getTrackingParams());
    }
}
