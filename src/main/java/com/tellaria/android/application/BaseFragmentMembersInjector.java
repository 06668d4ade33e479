package com.tellaria.android.application;

import dagger.MembersInjector;

/**
 * injectMembers does nothing, so the presenter is set only when injectPresenter is called.
 */
public final class BaseFragmentMembersInjector<P> implements MembersInjector<BaseFragment<P>> {
  public static <P> void injectPresenter(BaseFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  // Members are set through the static inject methods.
  @Override
  public void injectMembers(BaseFragment<P> instance) {
  }
}
