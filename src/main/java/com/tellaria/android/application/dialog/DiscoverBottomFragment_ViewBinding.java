package com.tellaria.android.application.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class DiscoverBottomFragment_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: if the layout lacks one of these ids, it throws instead of leaving a
   * field null. Subclasses can therefore use all five fields without null checks.
   */
  public DiscoverBottomFragment_ViewBinding(DiscoverBottomFragment target, View source) {
    target.icon = Utils.findRequiredViewAsType(source, R.id.discover_icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.discover_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.discover_text, "field 'description'", TextView.class);
    target.actionClose = Utils.findRequiredViewAsType(source, R.id.discover_close_action, "field 'actionClose'", TextView.class);
    target.actionOk = Utils.findRequiredViewAsType(source, R.id.discover_ok_action, "field 'actionOk'", TextView.class);
  }
}
