package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.l_2;
import com.airbnb.epoxy.m0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.w;
import com.quaralia.core.model.page.content.TypedContents;

/**
 * Epoxy model builder for a separator, inflated from R.layout.featured_separator. Setters return
 * this for chaining.
 */
public class SeparatorModelBuilder extends SeparatorModel implements w<SeparatorModel.Holder>, SeparatorModelMarker {
   private j0<SeparatorModelBuilder, Holder> bindListener;
   private l0<SeparatorModelBuilder, Holder> unbindListener;
   private n0<SeparatorModelBuilder, Holder> visibilityStateListener;
   private m0<SeparatorModelBuilder, Holder> visibilityListener;

   public void e(Holder holder) {
      super.e(holder);
      // The unbind listener runs only after super.e returns.
      if (this.unbindListener != null) {
         this.unbindListener.a(this, holder);
      }

   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof SeparatorModelBuilder)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         SeparatorModelBuilder that = (SeparatorModelBuilder)o;
         // Listeners match on presence alone, so different non-null listeners do not break
         // equality.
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

            // content is the only own field compared. It must be equal, or null on both sides.
            return true;
         }
      }
   }

   public int hashCode() {
      int result = super.hashCode();
      // Presence bits mirror equals. Example: super hash 1, no listeners, null content gives 31^5
      // = 28629151.
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityListener != null ? 1 : 0);
      result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
      return result;
   }

   public String toString() {
      // content prints under the setter's label, parent.
      return "SeparatorModel_{parent=" + this.content + "}" + super.toString();
   }

   public p a(long id) {
      this.setId(id);
      return this;
   }

   public void a(l_2 node) {
      super.a(node);
      this.b(node);
   }

   public void a(t controller, Holder holder, int position) {
      this.a("The model was changed between being added to the controller and being bound.", position);
   }

   public void a(Holder holder, int position) {
      if (this.bindListener != null) {
         // The bind listener runs before the "changed during the bind call" call, so that call
         // comes after its changes.
         this.bindListener.a(this, holder, position);
      }

      this.a("The model was changed during the bind call.", position);
   }

   public void a(int position, Holder holder) {
      if (this.visibilityStateListener != null) {
         this.visibilityStateListener.a(this, holder, position);
      }

      super.a(position, holder);
   }

   public void a(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
      if (this.visibilityListener != null) {
         this.visibilityListener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.a(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
   }

   public SeparatorModelBuilder setParent(TypedContents parent) {
      this.h();
      this.content = parent;
      return this;
   }

   public SeparatorModelBuilder setId(long id) {
      super.a(id);
      return this;
   }

   protected Holder a(ViewParent parent) {
      // A new Holder per call, independent of the parent.
      return new Holder();
   }

   protected int a() {
      return R.layout.featured_separator;
   }
}
