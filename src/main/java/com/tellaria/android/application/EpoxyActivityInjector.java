package com.tellaria.android.application;

import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.airbnb.epoxy.EpoxyController;

import dagger.MembersInjector;

/**
 * injectMembers does nothing, so each field is set only when its static method is called.
 */
public final class EpoxyActivityInjector<P, C extends EpoxyController> implements MembersInjector<EpoxyActivity<P, C>> {
  public static <P, C extends EpoxyController> void injectController(
      EpoxyActivity<P, C> instance, C controller) {
    instance.controller = controller;
  }

  // Members are set through the static inject methods.
  @Override
  public void injectMembers(EpoxyActivity<P, C> instance) {
  }

  public static <P, C extends EpoxyController> void injectPresenter(
      EpoxyActivity<P, C> instance, AnalyticsTracker presenter) {
    // The tracker is stored in the analyticsTracker field, not in a field named presenter.
    instance.analyticsTracker = presenter;
  }
}
