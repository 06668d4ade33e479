/*
 * Finds R.id.recycler_view in the given view and stores it in the activity's recyclerView field;
 * unbind clears nothing.
 */
package com.tellaria.android.application;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class EpoxyActivity_ViewBinding implements Unbinder {
  public EpoxyActivity_ViewBinding(EpoxyActivity target, View source) {
    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
