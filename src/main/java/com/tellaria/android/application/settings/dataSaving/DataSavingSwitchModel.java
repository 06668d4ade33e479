/*
 * Concrete Epoxy model for the data saving cell. It adds chained setters for the four fields that
 * DataSavingSwitch.bind reads, equals and hashCode, and optional bound, unbound and visibility
 * listeners. A controller adds the model through addTo, and Epoxy creates a Holder through
 * createNewHolder and inflates getDefaultLayout. The pre-bind and post-bind hooks check that
 * nothing was changed after adding, and the setters go through onMutation so such changes can be
 * caught.
 */
package com.tellaria.android.application.settings.dataSaving;

import android.view.View;
import android.view.ViewParent;

import com.tellaria.android.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Observer;

/**
 * Model for the data saving cell. Every setter calls onMutation() before it writes a field and returns this
 * for chaining.
 */
public class DataSavingSwitchModel extends DataSavingSwitch implements GeneratedModel<DataSavingSwitch.Holder>, DataSavingSwitchMarker {
  /**
   * Called from handlePostBind after each bind, but only when non-null; equals and hashCode only
   * look at whether it is set.
   */
  private OnModelBoundListener<DataSavingSwitchModel, Holder> boundListener_epoxyGeneratedModel;

  /**
   * Called from unbind, but only when non-null.
   */
  private OnModelUnboundListener<DataSavingSwitchModel, Holder> unboundListener_epoxyGeneratedModel;

  /**
   * Told of each visibility state change before the superclass handler runs, but only when
   * non-null.
   */
  private OnModelVisibilityStateChangedListener<DataSavingSwitchModel, Holder> visibilityStateListener_epoxyGeneratedModel;

  /**
   * Told of visible sizes and percentages before the superclass handler runs, but only when
   * non-null.
   */
  private OnModelVisibilityChangedListener<DataSavingSwitchModel, Holder> visibilityListener_epoxyGeneratedModel;

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
    // The unbound listener runs after super.unbind, on the same holder.
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DataSavingSwitchModel)) {
      return false;
    }
    // The superclass comparison runs first; this class's fields are compared only if it passes.
    if (!super.equals(o)) {
      return false;
    }
    DataSavingSwitchModel that = (DataSavingSwitchModel) o;
    // Listeners are compared by presence alone, so two different non-null unbound listeners still
    // count as equal here; hashCode matches this with 1 or 0.
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (structure != null ? !structure.equals(that.structure) : that.structure != null) {
      return false;
    }
    if (enabled != that.enabled) {
      return false;
    }
    if (statusChanged != null ? !statusChanged.equals(that.statusChanged) : that.statusChanged != null) {
      return false;
    }
    // Unlike the model listeners, the help link listener is compared with equals, so two different
    // click listeners make the models unequal.
    if (helpLinkClickListener != null ? !helpLinkClickListener.equals(that.helpLinkClickListener) : that.helpLinkClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each part is folded in as 31 * result + part. With h = super.hashCode(), enabled true and
    // every other field null, enabled gives h * 31^6 + 1, and the last two steps give h * 31^8 +
    // 961, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (structure != null ? structure.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (statusChanged != null ? statusChanged.hashCode() : 0);
    result = 31 * result + (helpLinkClickListener != null ? helpLinkClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the four bound fields are listed, not the model listener fields, and the superclass's
    // string is appended.
    return "DataSavingSwitch_{" +
        "structure=" + structure +
        ", enabled=" + enabled +
        ", statusChanged=" + statusChanged +
        ", helpLinkClickListener=" + helpLinkClickListener +
        "}" + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // Delegates to setId, which calls super.id directly, so this override does not call itself.
    setId(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the normal add, addWithDebugValidation lets the pre-bind and post-bind checks detect
    // changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, Holder dataBindingHolder,
      int position) {
    // Runs before bind, so a change made to the model between addTo and binding is reported with
    // this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    // The bound listener runs before validateStateHasNotChangedSinceAdded gets its check message.
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener, so a model changed by that listener also fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The registered listener is told first, and the superclass handler runs second.
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public DataSavingSwitchModel setStructure(AppStructure structure) {
    // onMutation runs before the write, so Epoxy can reject a change to a model that was already
    // added to a controller.
    this.onMutation();
    super.structure = structure;
    return this;
  }

  public DataSavingSwitchModel setEnabled(boolean enabled) {
    this.onMutation();
    super.enabled = enabled;
    return this;
  }

  public DataSavingSwitchModel setStatusChanged(Observer<Boolean> statusChanged) {
    this.onMutation();
    // This must be non-null by the time the user toggles the switch, since the listener set in
    // bind calls onNext on it with no check.
    super.statusChanged = statusChanged;
    return this;
  }

  public DataSavingSwitchModel setHelpLinkClickListener(View.OnClickListener helpLinkClickListener) {
    this.onMutation();
    // This is passed straight to the link's setOnClickListener in bind, so a null here leaves the
    // link with no click handler.
    super.helpLinkClickListener = helpLinkClickListener;
    return this;
  }

  public DataSavingSwitchModel setId(long id) {
    // Unlike the field setters, this one calls super.id instead of calling onMutation directly.
    super.id(id);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // A fresh Holder whose four views are looked up later, in Holder.bindView, through the
    // ViewBinding.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout must contain data_saving_switch, data_saving_detail, data_saving_icon and
    // data_saving_link, because the binding looks all four up as required views.
    return R.layout.cell_data_saving_big;
  }
}
