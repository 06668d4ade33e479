/*
 * Describes a loading cell in an Epoxy list that has no data fields or setters of its own, so
 * equality and hash come from LoadingModel's state plus which of four optional listeners are set.
 * addTo records a hash that handlePreBind and handlePostBind compare against, and bind, unbind and
 * visibility callbacks hand off to the listeners around LoadingModel's own handling.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoadingEpoxyModel extends LoadingModel
    implements GeneratedModel<LoadingModel.Holder>, LoadingMarker {
  /**
   * Listeners count in equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<LoadingEpoxyModel, LoadingModel.Holder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<LoadingEpoxyModel, LoadingModel.Holder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingEpoxyModel, LoadingModel.Holder> visibilityStateListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<LoadingEpoxyModel, LoadingModel.Holder> visibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public void unbind(LoadingModel.Holder holder) {
    // LoadingModel's unbind finishes before the listener is told.
    super.unbind(holder);
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingEpoxyModel)) return false;
    // Beyond super.equals, only the presence of each listener can make two loading models differ.
    if (!super.equals(o)) return false;
    LoadingEpoxyModel that = (LoadingEpoxyModel) o;
    if ((boundListener_Epoxy_GeneratedModel == null) != (that.boundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_Epoxy_GeneratedModel == null) != (that.unboundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_Epoxy_GeneratedModel == null) != (that.visibilityStateListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_Epoxy_GeneratedModel == null) != (that.visibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with no listeners set, the result is super.hashCode() times 923521 (31 to the 4th),
    // wrapped to int; setting only the bound listener adds 29791 (31 cubed).
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing sits between the braces because the model holds no field of its own to print.
    return "LoadingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public LoadingEpoxyModel id(long id) {
    // Returns this typed as LoadingEpoxyModel, so chained calls keep this class's type.
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used for the cell unless another one is set on the model.
    return R.layout.cell_loading;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo; it stores the hash that the two bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      LoadingModel.Holder object, final int position) {
    // Fails if the hash changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LoadingModel.Holder object, int position) {
    // The listener runs before the check, so a listener that changes the model fails the
    // during-bind check.
    if (boundListener_Epoxy_GeneratedModel != null) {
      boundListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoadingModel.Holder object) {
    if (visibilityStateListener_Epoxy_GeneratedModel != null) {
      // Listener first, then LoadingModel's handling; onVisibilityChanged keeps that order too.
      visibilityStateListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, final LoadingModel.Holder object) {
    if (visibilityChangedListener_Epoxy_GeneratedModel != null) {
      visibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  protected LoadingModel.Holder createNewHolder(ViewParent parent) {
    // Ignores parent and returns a new holder on each call.
    return new LoadingModel.Holder();
  }
}
