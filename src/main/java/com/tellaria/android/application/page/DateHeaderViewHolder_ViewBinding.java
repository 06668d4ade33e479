/*
 * Fills DateHeaderViewHolder's title with the TextView whose id is day_header_title in the
 * inflated cell. The lookup throws if that view is missing or is of another class, and unbind does
 * nothing.
 */
package com.tellaria.android.application.page;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class DateHeaderViewHolder_ViewBinding implements Unbinder {
  public DateHeaderViewHolder_ViewBinding(DateHeaderViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.day_header_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
