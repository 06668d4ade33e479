/*
 * Finds the five views of the discover layout by id inside a given root view and assigns them to
 * the fragment's fields; unbind clears them again.
 */
package com.tellaria.android.application.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class DiscoverBottomFragment_ViewBinding implements Unbinder {
  private DiscoverBottomFragment target;

  public DiscoverBottomFragment_ViewBinding(DiscoverBottomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has a different type, so the layout must contain all five ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.discover_icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.discover_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.discover_text, "field 'description'", TextView.class);
    target.actionClose = Utils.findRequiredViewAsType(source, R.id.discover_close_action, "field 'actionClose'", TextView.class);
    target.actionOk = Utils.findRequiredViewAsType(source, R.id.discover_ok_action, "field 'actionOk'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverBottomFragment target = this.target;
    // The first unbind clears target, so a second call throws; each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.description = null;
    target.actionClose = null;
    target.actionOk = null;
  }
}
