/*
 * Describes the offline-mode indicator cell, holding an app structure, a preferences object and a
 * click listener in fields inherited from OfflineIndicator. A controller chains the setters, each
 * calling onMutation before the write and returning this, and then calls addTo, which stores a
 * state hash that handlePreBind and handlePostBind verify. Beyond the base model, equals and
 * hashCode therefore cover the three fields and whether each of four optional listeners is set.
 * Lifecycle callbacks hand off to those listeners around OfflineIndicator's own handling.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quaralia.core.model.structure.AppStructure;

public class OfflineIndicatorModel extends OfflineIndicator
    implements GeneratedModel<OfflineIndicator.Holder>, OfflineIndicatorMarker {
  /**
   * Listeners count in equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<OfflineIndicatorModel, OfflineIndicator.Holder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<OfflineIndicatorModel, OfflineIndicator.Holder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<OfflineIndicatorModel, OfflineIndicator.Holder> visibilityStateListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<OfflineIndicatorModel, OfflineIndicator.Holder> visibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public void unbind(OfflineIndicator.Holder holder) {
    // OfflineIndicator's unbind finishes before the listener is told.
    super.unbind(holder);
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OfflineIndicatorModel)) return false;
    // super.equals covers the base model state such as id and layout.
    if (!super.equals(o)) return false;
    OfflineIndicatorModel that = (OfflineIndicatorModel) o;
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
    // Null-safe comparison: two nulls match, one null fails, and otherwise the field's own equals
    // decides.
    if (appStructure != null ? !appStructure.equals(that.appStructure) : that.appStructure != null) {
      return false;
    }
    if (formatter != null ? !formatter.equals(that.formatter) : that.formatter != null) {
      return false;
    }
    // A listener type that does not override equals compares by identity, so a fresh click
    // listener on each build makes the model unequal and Epoxy rebinds it.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same order as equals. Example: with no listeners and all three fields null, the result is
    // super.hashCode() times 31 to the 7th, wrapped to int; a click listener with hash 7 then adds
    // 7.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (appStructure != null ? appStructure.hashCode() : 0);
    result = 31 * result + (formatter != null ? formatter.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels follow the setter names, so configurationRepository prints the formatter field and
    // onClickListener prints clickListener.
    return "OfflineIndicator_{"
        + "structure=" + appStructure
        + ", configurationRepository=" + formatter
        + ", onClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public OfflineIndicatorModel id(long id) {
    // Returns this typed as OfflineIndicatorModel, so chained setters stay available.
    super.id(id);
    return this;
  }

  public OfflineIndicatorModel setAppStructure(AppStructure structure) {
    // onMutation precedes each write so Epoxy can refuse a change to a model that is already added
    // to a controller.
    onMutation();
    this.appStructure = structure;
    return this;
  }

  public OfflineIndicatorModel setConfigurationRepository(AppPreferences configurationRepository) {
    // The preferences object is stored in the field named formatter.
    onMutation();
    this.formatter = configurationRepository;
    return this;
  }

  public OfflineIndicatorModel setClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.clickListener = onClickListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless another one is set on the model.
    return R.layout.cell_offline_mode_indicator;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo; it stores the hash that the bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      OfflineIndicator.Holder object, final int position) {
    // Fails if any hashed field changed between addTo and binding.
    validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OfflineIndicator.Holder object, int position) {
    // The listener runs before the check, so a listener that changes the model fails the
    // during-bind check.
    if (boundListener_Epoxy_GeneratedModel != null) {
      boundListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final OfflineIndicator.Holder object) {
    // Listener first, then OfflineIndicator's handling; onVisibilityChanged keeps the same order.
    if (visibilityStateListener_Epoxy_GeneratedModel != null) {
      visibilityStateListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, final OfflineIndicator.Holder object) {
    if (visibilityChangedListener_Epoxy_GeneratedModel != null) {
      visibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  protected OfflineIndicator.Holder createNewHolder(ViewParent parent) {
    // Ignores parent and returns a new holder on each call.
    return new OfflineIndicator.Holder();
  }

}
