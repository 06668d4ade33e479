/*
 * Wraps SeparatorModel as an Epoxy list model for the featured_separator layout, holding one
 * TypedContents value. setParent calls onMutation before writing the inherited content field, and
 * id is routed through setId. After addTo records the model's state, the pre-bind and post-bind
 * checks compare the current hashCode with it. This means content must not change from adding
 * until binding is done. Non-null listener fields run around the superclass callbacks.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaralia.core.model.page.content.TypedContents;

public class SeparatorModelBuilder extends SeparatorModel implements GeneratedModel<SeparatorModel.Holder>, SeparatorModelMarker {
   /**
    * equals and hashCode check only whether each listener is present, never which one.
    */
   private OnModelBoundListener<SeparatorModelBuilder, Holder> bindListener;
   private OnModelUnboundListener<SeparatorModelBuilder, Holder> unbindListener;
   private OnModelVisibilityStateChangedListener<SeparatorModelBuilder, Holder> visibilityStateListener;
   private OnModelVisibilityChangedListener<SeparatorModelBuilder, Holder> visibilityListener;

   public void unbind(Holder holder) {
      super.unbind(holder);
      // The unbind listener runs only after super.unbind returns.
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }

   }

   /**
    * content is the only field compared beyond listener presence. It uses its own equals, and null
    * matches only null.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof SeparatorModelBuilder)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         SeparatorModelBuilder that = (SeparatorModelBuilder)o;
         if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
         } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
         } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
         } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
         } else {
            if (this.content != null) {
               if (!this.content.equals(that.content)) {
                  return false;
               }
            } else if (that.content != null) {
               return false;
            }

            // Reached only when content matched, so the models are equal.
            return true;
         }
      }
   }

   /**
    * Worked example: if super.hashCode() were 2, with no listeners and content null, the result is
    * 2 × 31⁵ = 57258302.
    */
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityListener != null ? 1 : 0);
      result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
      return result;
   }

   public String toString() {
      // The label parent names the content field.
      return "SeparatorModel_{parent=" + this.content + "}" + super.toString();
   }

   /**
    * Calls typed as EpoxyModel.id go through setId, which calls super.id and so avoids recursion.
    */
   public EpoxyModel id(long id) {
      this.setId(id);
      return this;
   }

   public void addTo(EpoxyController controller) {
      // Order matters here: the model is added first, then its state is recorded for the bind
      // checks.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
      // Throws with this message if content or the listeners changed after addTo.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void handlePostBind(Holder holder, int position) {
      // The listener runs before the post-bind check, so any mutation it makes is caught.
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, holder, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public void onVisibilityStateChanged(int visibilityState, Holder holder) {
      // The listener runs first, then the superclass handles the state change.
      if (this.visibilityStateListener != null) {
         this.visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
      }

      super.onVisibilityStateChanged(visibilityState, holder);
   }

   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
      if (this.visibilityListener != null) {
         this.visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
   }

   public SeparatorModelBuilder setParent(TypedContents parent) {
      // onMutation runs before the write, so if it throws, content keeps its old value.
      this.onMutation();
      this.content = parent;
      return this;
   }

   public SeparatorModelBuilder setId(long id) {
      // Must use super.id; using this.id would call back into setId.
      super.id(id);
      return this;
   }

   protected Holder createNewHolder(ViewParent parent) {
      // parent is unused, and a new Holder is returned each time.
      return new Holder();
   }

   protected int getDefaultLayout() {
      // Default layout for this model.
      return R.layout.featured_separator;
   }
}
