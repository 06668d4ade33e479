/*
 * Wraps AdModel as an Epoxy list model for the cell_ad layout that carries a DfpMpu and an AdEvent
 * observer. The chained setters write the inherited fields only after onMutation has run, and id
 * is routed through setId. When addTo puts the model in a controller, its state is recorded.
 * handlePreBind and handlePostBind later check against that record, so mpu, eventSubject and
 * hashCode must stay fixed from addTo until binding ends. Listener fields that are non-null run
 * around the superclass bind and visibility callbacks.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.page.AdEvent;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaralia.core.model.page.content.DfpMpu;

import io.reactivex.Observer;

public class AdModelBuilder extends AdModel implements GeneratedModel<AdModel.Holder>, AdModelMarker {
   /**
    * equals and hashCode look only at whether each listener field is null, never at which listener
    * it holds.
    */
   private OnModelBoundListener<AdModelBuilder, Holder> bindListener;
   private OnModelUnboundListener<AdModelBuilder, Holder> unbindListener;
   private OnModelVisibilityStateChangedListener<AdModelBuilder, Holder> visibilityStateListener;
   private OnModelVisibilityChangedListener<AdModelBuilder, Holder> visibilityListener;

   public void unbind(Holder holder) {
      super.unbind(holder);
      // The unbind listener runs only after super.unbind has finished with the holder.
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }

   }

   /**
    * Two models holding different non-null listeners still match here, because only presence is
    * compared. mpu and eventSubject use their own equals, and null matches only null.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof AdModelBuilder)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         AdModelBuilder that = (AdModelBuilder)o;
         if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
         } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
         } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
         } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
         } else {
            if (this.mpu != null) {
               if (!this.mpu.equals(that.mpu)) {
                  return false;
               }
            } else if (that.mpu != null) {
               return false;
            }

            // The last field decides the result outright: equal objects or two nulls return true,
            // and every other case falls through to false.
            if (this.eventSubject != null) {
               if (this.eventSubject.equals(that.eventSubject)) {
                  return true;
               }
            } else if (that.eventSubject == null) {
               return true;
            }

            return false;
         }
      }
   }

   /**
    * Worked example: if super.hashCode() were 1, with only bindListener set and both fields null,
    * the steps give 32, 992, 30752, 953312, 29552672 and finally 916132832. Because this value is
    * what the bind checks compare, any field change after addTo shows up there.
    */
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityListener != null ? 1 : 0);
      result = 31 * result + (this.mpu != null ? this.mpu.hashCode() : 0);
      result = 31 * result + (this.eventSubject != null ? this.eventSubject.hashCode() : 0);
      return result;
   }

   public String toString() {
      // The labels AdModel_ and adsObserver stand as written. The superclass string is appended
      // after the closing brace.
      return "AdModel_{mpu=" + this.mpu + ", adsObserver=" + this.eventSubject + "}" + super.toString();
   }

   /**
    * Calls typed as EpoxyModel.id end up in setId, which calls super.id. Calling this.id there
    * instead would recurse without end.
    */
   public EpoxyModel id(long id) {
      this.setId(id);
      return this;
   }

   public void addTo(EpoxyController controller) {
      // The model must be added first. addWithDebugValidation then records the state that the
      // later bind checks compare against.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
      // Fails with this message if the hash differs from the one recorded when the model was
      // added.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void handlePostBind(Holder holder, int position) {
      // The bind listener runs before the check, so a listener that changes the model is also
      // caught by it.
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, holder, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public void onVisibilityStateChanged(int visibilityState, Holder holder) {
      // The listener sees the new state before the superclass handles it.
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

   public AdModelBuilder setMpu(DfpMpu mpu) {
      // onMutation comes before the write, so if it throws, mpu keeps its old value.
      this.onMutation();
      this.mpu = mpu;
      return this;
   }

   public AdModelBuilder setAdsObserver(Observer<AdEvent> eventSubject) {
      this.onMutation();
      this.eventSubject = eventSubject;
      return this;
   }

   public AdModelBuilder setId(long id) {
      // Goes to super.id directly. Going through this.id would loop back here.
      super.id(id);
      return this;
   }

   protected Holder createNewHolder(ViewParent parent) {
      // parent is not used. Each call returns a new, empty Holder.
      return new Holder();
   }

   protected int getDefaultLayout() {
      // The layout is inflated when the model has no other layout set.
      return R.layout.cell_ad;
   }
}
