package com.tellaria.android.application;

import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.application.base.ViewHolderContract;
import com.quaralia.core.model.structure.AppStructure;

import dagger.MembersInjector;

/**
 * injectMembers is empty, so appStructure and analyticsTracker are set only through the static methods.
 */
public final class HeaderActivityInjector<P extends ViewHolderContract> implements MembersInjector<HeaderActivity<P>> {
  public static <P extends ViewHolderContract> void injectStructure(HeaderActivity<P> instance,
      AppStructure structure) {
    instance.appStructure = structure;
  }

  // Members are set through the static inject methods.
  @Override
  public void injectMembers(HeaderActivity<P> instance) {
  }

  public static <P extends ViewHolderContract> void injectPresenter(HeaderActivity<P> instance,
      AnalyticsTracker presenter) {
    // The tracker ends up in analyticsTracker.
    instance.analyticsTracker = presenter;
  }
}
