/*
 * Sets BaseActivity's presenter, injector and preferences by writing its fields from static
 * methods; injectMembers does nothing, so each field stays null until its own method is called.
 */
package com.tellaria.android.application;

import com.tellaria.android.preferences.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityMembersInjector<P> implements MembersInjector<BaseActivity<P>> {
  public static <P> void injectPresenter(BaseActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  /**
   * androidInjector() returns this field as is, so it gives null until this has run.
   */
  public static <P> void injectAndroidInjector(BaseActivity<P> instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static <P> void injectPreferences(BaseActivity<P> instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  // Members are set through the static inject methods.
  @Override
  public void injectMembers(BaseActivity<P> instance) {
  }
}
