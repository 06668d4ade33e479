/*
 * Looks up the carousel layout's header and recycler view and stores them in a
 * CarouselModel.Holder. The header lookup is optional and leaves null when absent; the recycler
 * view lookup is required and throws if the id is missing or the view has another type.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class CarouselModel$Holder_ViewBinding implements Unbinder {
  public CarouselModel$Holder_ViewBinding(CarouselModel.Holder target, View view) {
    target.header = Utils.findOptionalViewAsType(view, R.id.carousel_header, "field 'header'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.carousel_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
