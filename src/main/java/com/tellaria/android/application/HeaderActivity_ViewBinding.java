package com.tellaria.android.application;

import android.view.View;

import butterknife.Unbinder;

/**
 * HeaderActivity binds no views of its own; subclasses' bindings extend this one.
 */
public class HeaderActivity_ViewBinding implements Unbinder {
  public HeaderActivity_ViewBinding(HeaderActivity target, View source) {
  }

  @Override
  public void unbind() {
  }
}
