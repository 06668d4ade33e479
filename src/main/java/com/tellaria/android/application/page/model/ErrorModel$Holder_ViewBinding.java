/*
 * Fills the four text views of ErrorModel.Holder from the error layout. Each lookup is required,
 * so the layout must contain all four ids with TextView-compatible views, or binding throws.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public final class ErrorModel$Holder_ViewBinding implements Unbinder {
  public ErrorModel$Holder_ViewBinding(ErrorModel.Holder target, View view) {
    target.title = Utils.findRequiredViewAsType(view, R.id.error_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(view, R.id.error_message, "field 'message'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(view, R.id.error_retry, "field 'retry'", TextView.class);
    target.discover = Utils.findRequiredViewAsType(view, R.id.error_discover, "field 'discover'", TextView.class);

  }

  /**
   * Nothing to release; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
