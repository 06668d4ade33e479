/*
 * Describes a list cell for an Outbrain block, holding a parent TypedContents, an Outbrain object
 * and an observer of OutbrainEvent in fields inherited from OutbrainModel. Setters call
 * onMutation, assign and return this for chaining; addTo then stores a state hash that
 * handlePreBind and handlePostBind compare against. Equality and hash therefore combine the base
 * model, these three fields and whether each of four optional listeners is set. Lifecycle
 * callbacks hand off to those listeners around OutbrainModel's own handling.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.page.OutbrainEvent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quaralia.core.model.page.content.Outbrain;
import com.quaralia.core.model.page.content.TypedContents;

import io.reactivex.Observer;

public class OutbrainEpoxyModel extends OutbrainModel
    implements GeneratedModel<OutbrainModel.Holder>, OutbrainMarker {
  /**
   * Listeners count in equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<OutbrainEpoxyModel, OutbrainModel.Holder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<OutbrainEpoxyModel, OutbrainModel.Holder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<OutbrainEpoxyModel, OutbrainModel.Holder> visibilityStateListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<OutbrainEpoxyModel, OutbrainModel.Holder> visibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public void unbind(OutbrainModel.Holder holder) {
    // OutbrainModel's unbind finishes before the listener is told.
    super.unbind(holder);
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OutbrainEpoxyModel)) return false;
    // super.equals covers the base model state such as id and layout.
    if (!super.equals(o)) return false;
    OutbrainEpoxyModel that = (OutbrainEpoxyModel) o;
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
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if (outbrain != null ? !outbrain.equals(that.outbrain) : that.outbrain != null) {
      return false;
    }
    // The observer compares by its own equals, so a new observer instance on each build marks the
    // model changed unless its type overrides equals.
    if (actionSubject != null ? !actionSubject.equals(that.actionSubject) : that.actionSubject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same order as equals. Example: with no listeners and only outbrain set, to an object whose
    // hash is 5, the result is super.hashCode() times 31 to the 7th plus 155, wrapped to int.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (outbrain != null ? outbrain.hashCode() : 0);
    result = 31 * result + (actionSubject != null ? actionSubject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels follow the setter names: parent prints the content field and outbrainObserver prints
    // actionSubject.
    return "OutbrainModel_{"
        + "parent=" + content
        + ", outbrain=" + outbrain
        + ", outbrainObserver=" + actionSubject
        + "}"
        + super.toString();
  }

  @Override
  public OutbrainEpoxyModel id(long id) {
    // Returns this typed as OutbrainEpoxyModel, so chained setters stay available.
    super.id(id);
    return this;
  }

  public OutbrainEpoxyModel setParent(TypedContents parent) {
    // setParent writes the inherited field named content, after onMutation, so a change to an
    // added model can be refused.
    onMutation();
    this.content = parent;
    return this;
  }

  public OutbrainEpoxyModel setOutbrain(Outbrain outbrain) {
    onMutation();
    this.outbrain = outbrain;
    return this;
  }

  public OutbrainEpoxyModel setOutbrainObserver(Observer<OutbrainEvent> outbrainObserver) {
    onMutation();
    // The observer is stored in the field named actionSubject.
    this.actionSubject = outbrainObserver;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless another one is set on the model.
    return R.layout.cell_outbrain;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo; it stores the hash that the bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      OutbrainModel.Holder object, final int position) {
    // Fails if any hashed field changed between addTo and binding.
    validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OutbrainModel.Holder object, int position) {
    if (boundListener_Epoxy_GeneratedModel != null) {
      // The listener runs before the check, so a listener that changes the model fails the
      // during-bind check.
      boundListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final OutbrainModel.Holder object) {
    if (visibilityStateListener_Epoxy_GeneratedModel != null) {
      // Listener first, then OutbrainModel's handling; onVisibilityChanged keeps the same order.
      visibilityStateListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, final OutbrainModel.Holder object) {
    if (visibilityChangedListener_Epoxy_GeneratedModel != null) {
      visibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  protected OutbrainModel.Holder createNewHolder(ViewParent parent) {
    // Ignores parent and returns a new holder on each call.
    return new OutbrainModel.Holder();
  }

}
