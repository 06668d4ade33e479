/*
 * Wraps ArticleBodyModel as an Epoxy list model for the cell_article_body layout. It carries an
 * AppStructure, an ArticleBody, AppPreferences and a UrlHolder observer. The four chained setters
 * call onMutation before writing the inherited fields, and ids can come from a long or from text.
 * addTo records the model's state in the controller. The pre-bind and post-bind checks then
 * compare the current hashCode with that record, so every field must stay unchanged between adding
 * and the end of binding. Non-null listener fields wrap the superclass bind and visibility
 * callbacks.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaralia.core.model.page.content.ArticleBody;
import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Observer;

public class ArticleBodyModelBuilder extends ArticleBodyModel implements GeneratedModel<ArticleBodyModel.Holder>, ArticleBodyModelMarker {
   /**
    * In equals and hashCode, each listener field counts only as set or unset, never by which
    * listener it holds.
    */
   private OnModelBoundListener<ArticleBodyModelBuilder, Holder> bindListener;
   private OnModelUnboundListener<ArticleBodyModelBuilder, Holder> unbindListener;
   private OnModelVisibilityStateChangedListener<ArticleBodyModelBuilder, Holder> visibilityStateListener;
   private OnModelVisibilityChangedListener<ArticleBodyModelBuilder, Holder> visibilityListener;

   public void unbind(Holder holder) {
      super.unbind(holder);
      // The unbind listener is called after super.unbind, never before.
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }

   }

   /**
    * Fields are compared in order: appStructure, body and settings. The first mismatch returns
    * false, and a null field matches only a null field.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ArticleBodyModelBuilder)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ArticleBodyModelBuilder that = (ArticleBodyModelBuilder)o;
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

            if (this.body != null) {
               if (!this.body.equals(that.body)) {
                  return false;
               }
            } else if (that.body != null) {
               return false;
            }

            if (this.settings != null) {
               if (!this.settings.equals(that.settings)) {
                  return false;
               }
            } else if (that.settings != null) {
               return false;
            }

            // navigationSubject is compared last and decides the result by itself. If it is equal,
            // or both sides are null, the method returns true; anything else gives false.
            if (this.navigationSubject != null) {
               if (this.navigationSubject.equals(that.navigationSubject)) {
                  return true;
               }
            } else if (that.navigationSubject == null) {
               return true;
            }

            return false;
         }
      }
   }

   /**
    * The hash mixes four listener-presence bits with the four field hashes in the same order that
    * equals checks them. Worked example: if super.hashCode() were 0 and only appStructure were
    * set, with hash 5, the result is 5 × 31³ = 148955. The bind checks detect changes through this
    * value.
    */
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
      result = 31 * result + (this.visibilityListener != null ? 1 : 0);
      result = 31 * result + (this.appStructure != null ? this.appStructure.hashCode() : 0);
      result = 31 * result + (this.body != null ? this.body.hashCode() : 0);
      result = 31 * result + (this.settings != null ? this.settings.hashCode() : 0);
      result = 31 * result + (this.navigationSubject != null ? this.navigationSubject.hashCode() : 0);
      return result;
   }

   public String toString() {
      // The labels structure, articleBody, configurationRepository and urlObserver name the fields
      // appStructure, body, settings and navigationSubject, in that order.
      return "ArticleBodyModel_{structure=" + this.appStructure + ", articleBody=" + this.body + ", configurationRepository=" + this.settings + ", urlObserver=" + this.navigationSubject + "}" + super.toString();
   }

   /**
    * Calls through the EpoxyModel type reach setId, which uses super.id to avoid calling itself
    * again.
    */
   public EpoxyModel id(long id) {
      this.setId(id);
      return this;
   }

   public void addTo(EpoxyController controller) {
      // Adding comes first, and the debug step then records the hash that handlePreBind and
      // handlePostBind compare against.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
      // Throws with this message if any field changed between addTo and binding.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void handlePostBind(Holder holder, int position) {
      // The bind listener runs before the post-bind check, so changes it makes to the model are
      // reported.
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, holder, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public void onVisibilityStateChanged(int visibilityState, Holder holder) {
      // The listener is told of the new visibility state before the superclass acts on it.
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

   public ArticleBodyModelBuilder setStructure(AppStructure structure) {
      // onMutation runs before the assignment, so a rejected change leaves appStructure as it was.
      // The same order holds in each setter below.
      this.onMutation();
      this.appStructure = structure;
      return this;
   }

   public ArticleBodyModelBuilder setArticleBody(ArticleBody articleBody) {
      this.onMutation();
      this.body = articleBody;
      return this;
   }

   public ArticleBodyModelBuilder setConfigurationRepository(AppPreferences configurationRepository) {
      this.onMutation();
      this.settings = configurationRepository;
      return this;
   }

   public ArticleBodyModelBuilder setUrlObserver(Observer<UrlHolder> urlObserver) {
      this.onMutation();
      this.navigationSubject = urlObserver;
      return this;
   }

   public ArticleBodyModelBuilder setId(long id) {
      // Uses super.id rather than this.id, which would route back here.
      super.id(id);
      return this;
   }

   public ArticleBodyModelBuilder setIdFromText(CharSequence text) {
      // Text ids go straight to the superclass, which turns the CharSequence into the model's id.
      // Equal text gives an equal id.
      super.id(text);
      return this;
   }

   protected Holder createNewHolder(ViewParent parent) {
      // parent is ignored, and a new Holder is created on every call.
      return new Holder();
   }

   protected int getDefaultLayout() {
      // This is the layout used when no other layout is set on the model.
      return R.layout.cell_article_body;
   }
}
