/*
 * Concrete Epoxy model for the dark mode cell. It adds chained setters for the fields that
 * DarkThemeSwitch.bind reads, equals and hashCode, and optional bound, unbound and visibility
 * listeners. A controller adds the model through addTo, and Epoxy creates a Holder through
 * createNewHolder and inflates getDefaultLayout. The pre-bind and post-bind hooks then check that
 * the model was not changed after it was added.
 */
package com.tellaria.android.application.settings.darkTheme;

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
 * Model for the dark mode cell. Every setter calls onMutation() before it writes a field and returns this
 * for chaining.
 */
public class DarkThemeSwitchModel extends DarkThemeSwitch implements GeneratedModel<DarkThemeSwitch.Holder>, DarkThemeSwitchMarker {
  /**
   * Called from handlePostBind after each bind, but only when non-null; equals and hashCode only
   * look at whether it is set.
   */
  private OnModelBoundListener<DarkThemeSwitchModel, Holder> boundListener_epoxyGeneratedModel;

  /**
   * Called from unbind, after the superclass's unbind, but only when non-null.
   */
  private OnModelUnboundListener<DarkThemeSwitchModel, Holder> unboundListener_epoxyGeneratedModel;

  /**
   * Told of each visibility state change before the superclass handler runs, but only when
   * non-null.
   */
  private OnModelVisibilityStateChangedListener<DarkThemeSwitchModel, Holder> visibilityStateListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DarkThemeSwitchModel, Holder> visibilityListener_epoxyGeneratedModel;

  @Override
  public void unbind(Holder object) {
    // The superclass unbind runs first, so the unbound listener is called after the base class's
    // work.
    super.unbind(object);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DarkThemeSwitchModel)) {
      return false;
    }
    // The superclass comparison runs first; this class's fields are compared only if it passes.
    if (!super.equals(o)) {
      return false;
    }
    DarkThemeSwitchModel that = (DarkThemeSwitchModel) o;
    // Listeners are compared by presence alone: two models with different non-null bound listeners
    // still pass this check, and hashCode matches this by adding 1 or 0.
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
    // The fields that bind reads are compared with equals, and two nulls count as equal.
    if (structure != null ? !structure.equals(that.structure) : that.structure != null) {
      return false;
    }
    if (enabled != that.enabled) {
      return false;
    }
    if (statusChanged != null ? !statusChanged.equals(that.statusChanged) : that.statusChanged != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each part is folded in as 31 * result + part. With h = super.hashCode(), everything null and
    // enabled true, the steps give h * 31^6 + 1 after enabled, then h * 31^7 + 31, with int
    // overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (structure != null ? structure.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (statusChanged != null ? statusChanged.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three bound fields are listed, not the listener fields, and the superclass's string
    // is appended.
    return "DarkThemeSwitch_{" +
        "structure=" + structure +
        ", enabled=" + enabled +
        ", statusChanged=" + statusChanged +
        "}" + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // Delegates to setId, which calls super.id directly, so this override does not recurse into
    // itself.
    setId(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the normal add, addWithDebugValidation lets the pre-bind and post-bind checks detect
    // changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, Holder dataBindingHolder,
      int position) {
    // Runs before bind, so a change made to the model after addTo is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    // The bound listener runs before validateStateHasNotChangedSinceAdded gets its check message.
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener has run, so a listener that changes the model also fails
    // this check.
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

  public DarkThemeSwitchModel setStructure(AppStructure structure) {
    // onMutation runs before the write, so Epoxy can reject a change to a model that was already
    // added to a controller.
    this.onMutation();
    super.structure = structure;
    return this;
  }

  public DarkThemeSwitchModel setEnabled(boolean enabled) {
    this.onMutation();
    // The new value is applied on the next bind, which sets the switch before it attaches the
    // listener.
    super.enabled = enabled;
    return this;
  }

  public DarkThemeSwitchModel setStatusChanged(Observer<Boolean> statusChanged) {
    this.onMutation();
    // This must be non-null by the time the user toggles the switch, since the listener set in
    // bind calls onNext on it with no check.
    super.statusChanged = statusChanged;
    return this;
  }

  public DarkThemeSwitchModel setId(long id) {
    // Unlike the field setters, this one calls super.id instead of calling onMutation directly.
    super.id(id);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // A fresh Holder whose views are looked up later, in Holder.bindView, through the ViewBinding.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout must contain dark_theme_switch and dark_theme_icon, because the binding looks
    // both up as required views.
    return R.layout.cell_dark_theme;
  }
}
