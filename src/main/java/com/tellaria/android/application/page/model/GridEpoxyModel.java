/*
 * Describes one grid cell for an Epoxy list: the content to show plus the URL resolver, online and
 * offline page clients, offline flag, preferences, URL observer and cell layout, all held in
 * fields inherited from GridModel. A controller chains the setters, each of which calls onMutation
 * before writing and returns this, and then calls addTo, which records a hash of the model.
 * handlePreBind and handlePostBind compare against that hash, so every settable field feeds equals
 * and hashCode, while each of four optional listeners counts only by whether it is set. Bind,
 * unbind and visibility callbacks hand off to those listeners around GridModel's own handling.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.network.client.OnlinePageClient;
import com.quaralia.core.network.client.OfflinePageClient;

import io.reactivex.Observer;

public class GridEpoxyModel extends GridModel
    implements GeneratedModel<GridModel.Holder>, CardListMarker {
  /**
   * Each optional listener counts in equals and hashCode only by being null or not, never by which
   * object it is.
   */
  private OnModelBoundListener<GridEpoxyModel, GridModel.Holder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<GridEpoxyModel, GridModel.Holder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<GridEpoxyModel, GridModel.Holder> visibilityStateListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<GridEpoxyModel, GridModel.Holder> visibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public void unbind(GridModel.Holder holder) {
    // GridModel's own unbind finishes before the unbound listener is told.
    super.unbind(holder);
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }


  public GridEpoxyModel setContents(TypedContents contents) {
    // onMutation runs before the write, while the field still holds its old value, so Epoxy can
    // refuse a change to a model that is already added to a controller.
    onMutation();
    this.content = contents;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GridEpoxyModel)) return false;
    // super.equals covers the base model state such as id and layout; the checks below add this
    // class's listeners and fields.
    if (!super.equals(o)) return false;
    GridEpoxyModel that = (GridEpoxyModel) o;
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
    // Null-safe field comparison: two nulls match, one null fails, and otherwise the field's own
    // equals decides; the same pattern repeats for each object field.
    if (urlResolver != null ? !urlResolver.equals(that.urlResolver) : that.urlResolver != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if (pageClient != null ? !pageClient.equals(that.pageClient) : that.pageClient != null) {
      return false;
    }
    if (offlineMode != null ? !offlineMode.equals(that.offlineMode) : that.offlineMode != null) {
      return false;
    }
    if (appPreferences != null ? !appPreferences.equals(that.appPreferences) : that.appPreferences != null) {
      return false;
    }
    if (offlineClient != null ? !offlineClient.equals(that.offlineClient) : that.offlineClient != null) {
      return false;
    }
    if (actionSubject != null ? !actionSubject.equals(that.actionSubject) : that.actionSubject != null) {
      return false;
    }
    // cardLayout is a primitive int, so plain == is enough.
    return cardLayout == that.cardLayout;
  }

  @Override
  public int hashCode() {
    // Folds the parts in with the multiplier 31, in the same order as equals. Example: no
    // listeners, every object field null and cardLayout 3 give super.hashCode() times 31 to the
    // 12th plus 3, wrapped to int.
    int result = super.hashCode();
    // A set listener adds 1 and a null one adds 0.
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (urlResolver != null ? urlResolver.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (pageClient != null ? pageClient.hashCode() : 0);
    result = 31 * result + (offlineMode != null ? offlineMode.hashCode() : 0);
    result = 31 * result + (appPreferences != null ? appPreferences.hashCode() : 0);
    result = 31 * result + (offlineClient != null ? offlineClient.hashCode() : 0);
    result = 31 * result + (actionSubject != null ? actionSubject.hashCode() : 0);
    result = 31 * result + cardLayout;
    return result;
  }

  @Override
  public String toString() {
    // Labels follow the setter names, so imageUrlBuilder prints urlResolver, contents prints
    // content, contentClient prints pageClient, and so on; the base model's string follows the
    // closing brace.
    return "GridModel_{"
        + "imageUrlBuilder=" + urlResolver
        + ", contents=" + content
        + ", contentClient=" + pageClient
        + ", offlineMode=" + offlineMode
        + ", configurationRepository=" + appPreferences
        + ", offlineClient=" + offlineClient
        + ", urlObserver=" + actionSubject
        + ", cellLayout=" + cardLayout
        + "}"
        + super.toString();
  }

  @Override
  public GridEpoxyModel id(long id) {
    // Calls the base id and returns this typed as GridEpoxyModel, so setter chains keep this
    // class's methods.
    super.id(id);
    return this;
  }

  /**
   * cardLayout takes part in equals and hashCode, so changing it makes Epoxy treat the model as
   * changed.
   */
  public GridEpoxyModel setCellLayout(int cardLayout) {
    onMutation();
    this.cardLayout = cardLayout;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used for the cell unless another one is set on the model.
    return R.layout.cell_grid;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after super.addTo and stores the hash that handlePreBind and handlePostBind later
    // check against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      GridModel.Holder object, final int position) {
    // Fails if the hash no longer matches the one stored in addTo, meaning a setter or field write
    // happened between adding and binding.
    validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GridModel.Holder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model fails the
    // during-bind check.
    if (boundListener_Epoxy_GeneratedModel != null) {
      boundListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GridModel.Holder object) {
    // Listener first, then GridModel's handling; onVisibilityChanged keeps the same order.
    if (visibilityStateListener_Epoxy_GeneratedModel != null) {
      visibilityStateListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, final GridModel.Holder object) {
    if (visibilityChangedListener_Epoxy_GeneratedModel != null) {
      visibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  public GridEpoxyModel setImageUrlBuilder(OfflineUrlResolver imageUrlBuilder) {
    onMutation();
    this.urlResolver = imageUrlBuilder;
    return this;
  }

  public GridEpoxyModel setContentClient(OnlinePageClient contentClient) {
    onMutation();
    this.pageClient = contentClient;
    return this;
  }

  /**
   * A boxed Boolean, so null is a separate state from false and equals tells them apart.
   */
  public GridEpoxyModel setOfflineMode(Boolean offlineMode) {
    onMutation();
    this.offlineMode = offlineMode;
    return this;
  }

  public GridEpoxyModel setConfigurationRepository(AppPreferences configurationRepository) {
    onMutation();
    this.appPreferences = configurationRepository;
    return this;
  }

  public GridEpoxyModel setOfflineClient(OfflinePageClient offlineClient) {
    onMutation();
    this.offlineClient = offlineClient;
    return this;
  }

  /**
   * equals and hashCode use the observer's own equals, so a new observer instance per build marks
   * the model changed unless its type overrides equals.
   */
  public GridEpoxyModel setUrlObserver(Observer<UrlHolder> urlObserver) {
    onMutation();
    this.actionSubject = urlObserver;
    return this;
  }

  @Override
  protected GridModel.Holder createNewHolder(ViewParent parent) {
    // Ignores parent and returns a new holder on each call.
    return new GridModel.Holder();
  }

}
