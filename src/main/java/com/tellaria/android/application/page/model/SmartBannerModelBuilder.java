/*
 * Wraps SmartBanner as an Epoxy list model for the cell_smart_banner layout. It carries an
 * AppStructure, a TypedContents, AppPreferences and a button click listener. Each chained setter
 * calls onMutation before writing its inherited field, and id goes through setId. addTo records
 * the model's state in the controller. The pre-bind and post-bind checks compare hashCode against
 * that record, so none of the four fields may change between adding and the end of binding.
 * Non-null bind and visibility listeners run around the superclass callbacks.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.model.structure.AppStructure;

public class SmartBannerModelBuilder extends SmartBanner implements GeneratedModel<SmartBanner.Holder>, SmartBannerModelMarker {
   /**
    * These listener fields affect equals and hashCode only through whether they are null.
    */
   private OnModelBoundListener<SmartBannerModelBuilder, Holder> bindListener;
   private OnModelUnboundListener<SmartBannerModelBuilder, Holder> unbindListener;
   private OnModelVisibilityStateChangedListener<SmartBannerModelBuilder, Holder> visibilityStateListener;
   private OnModelVisibilityChangedListener<SmartBannerModelBuilder, Holder> visibilityListener;

   public void unbind(Holder holder) {
      super.unbind(holder);
      // The unbind listener fires after super.unbind has run.
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }

   }

   /**
    * appStructure, content and preferences are compared in turn, and any mismatch returns false at
    * once. A null field matches only another null.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof SmartBannerModelBuilder)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         SmartBannerModelBuilder that = (SmartBannerModelBuilder)o;
         if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
         } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
         } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
         } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
         } else {
            if (this.appStructure != null) {
               if (!this.appStructure.equals(that.appStructure)) {
                  return false;
               }
            } else if (that.appStructure != null) {
               return false;
            }

            if (this.content != null) {
               if (!this.content.equals(that.content)) {
                  return false;
               }
            } else if (that.content != null) {
               return false;
            }

            if (this.preferences != null) {
               if (!this.preferences.equals(that.preferences)) {
                  return false;
               }
            } else if (that.preferences != null) {
               return false;
            }

            // clickListener decides the result last. A View.OnClickListener that does not override
            // equals matches only itself, so passing a new instance on every build makes otherwise
            // identical models unequal.
            if (this.clickListener != null) {
               if (this.clickListener.equals(that.clickListener)) {
                  return true;
               }
            } else if (that.clickListener == null) {
               return true;
            }

            return false;
         }
      }
   }

   /**
    * Worked example: if super.hashCode() were 1 and every field and listener were null, the result
    * is 31⁸ = 852891037441, which is too large for an int. It wraps around to 1742810335 through
    * ordinary int overflow.
    */
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityListener != null ? 1 : 0);
      result = 31 * result + (this.appStructure != null ? this.appStructure.hashCode() : 0);
      result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
      result = 31 * result + (this.preferences != null ? this.preferences.hashCode() : 0);
      result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
      return result;
   }

   public String toString() {
      // The labels contents, configurationRepository and buttonClickListener name the fields
      // content, preferences and clickListener.
      return "SmartBanner_{structure=" + this.appStructure + ", contents=" + this.content + ", configurationRepository=" + this.preferences + ", buttonClickListener=" + this.clickListener + "}" + super.toString();
   }

   /**
    * Routed through setId, whose super.id call prevents this override from calling itself.
    */
   public EpoxyModel id(long id) {
      this.setId(id);
      return this;
   }

   public void addTo(EpoxyController controller) {
      // The model is added before the debug step records its hash for the bind checks.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
      // Throws with this message if any of the four fields changed after addTo.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void handlePostBind(Holder holder, int position) {
      // The bind listener runs before the check, so a mutation it makes is reported.
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, holder, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public void onVisibilityStateChanged(int visibilityState, Holder holder) {
      // The listener sees each state change before the superclass does.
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

   public SmartBannerModelBuilder setStructure(AppStructure structure) {
      // onMutation precedes the write, so a rejected change leaves appStructure unchanged. The
      // other setters follow the same order.
      this.onMutation();
      this.appStructure = structure;
      return this;
   }

   public SmartBannerModelBuilder setContents(TypedContents contents) {
      this.onMutation();
      this.content = contents;
      return this;
   }

   public SmartBannerModelBuilder setConfigurationRepository(AppPreferences configurationRepository) {
      this.onMutation();
      this.preferences = configurationRepository;
      return this;
   }

   public SmartBannerModelBuilder setButtonClickListener(View.OnClickListener buttonClickListener) {
      // A new listener instance changes equals and hashCode. This counts as a mutation just like a
      // data change.
      this.onMutation();
      this.clickListener = buttonClickListener;
      return this;
   }

   public SmartBannerModelBuilder setId(long id) {
      // Calls super.id; calling this.id would loop back here.
      super.id(id);
      return this;
   }

   protected Holder createNewHolder(ViewParent parent) {
      // parent is not used, and each call builds a fresh Holder.
      return new Holder();
   }

   protected int getDefaultLayout() {
      // Layout used when the model has no other layout set.
      return R.layout.cell_smart_banner;
   }
}
