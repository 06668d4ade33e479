/*
 * Describes one carousel row for Epoxy through a list of cards, the parent contents, a card layout
 * id and the other fields it inherits from CarouselModel. A controller chains the setters and
 * calls addTo to record the model's state. Epoxy then binds and unbinds a holder from
 * createNewHolder, checking the recorded state before and after binding. Because hashCode covers
 * the cards list, the list must stay unchanged once the model is added, as must every other field.
 * Optional listeners are told before the base visibility callbacks, and the unbound listener after
 * the base unbind.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.network.client.OfflinePageClient;
import com.quaralia.core.network.client.OnlinePageClient;

import java.util.List;

import io.reactivex.Observer;

/**
 * Epoxy model for the cell_carousel layout. Every field write goes through a setter that calls onMutation()
 * first. equals and hashCode cover every field, so Epoxy's state check can see any change.
 */
public class CarouselCellModel extends CarouselModel  implements GeneratedModel<CarouselModel.Holder>, CarouselMarker {


    /**
     * Counted in equals and hashCode only by being set or not; when set, it runs in handlePostBind
     * ahead of the state check.
     */
    private OnModelBoundListener<CarouselCellModel, CarouselModel.Holder> boundListener;

    /**
     * Called after super.unbind returns; skipped when null.
     */
    private OnModelUnboundListener<CarouselCellModel, CarouselModel.Holder> unboundListener;

    /**
     * Receives the position ahead of the base visibility state handling.
     */
    private OnModelVisibilityStateChangedListener<CarouselCellModel, CarouselModel.Holder> visibilityStateListener;

    /**
     * Receives visible percentages and pixel sizes ahead of the base handling.
     */
    private OnModelVisibilityChangedListener<CarouselCellModel, CarouselModel.Holder> visibilityChangedListener;

    /**
     * super.unbind runs to completion before the unbound listener is told, and the listener is skipped
     * when null.
     */
    @Override
    public void unbind(CarouselModel.Holder holder) {
        super.unbind(holder);
        if(unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Writes the content field that toString prints as contents; a change here after addTo alters
     * hashCode and fails the next bind check.
     */
    public CarouselCellModel setContents(TypedContents contents) {
        this.onMutation();
        this.content = contents;
        return this;
    }

    /**
     * Models are equal when the base state matches, the same listener slots are set, each object
     * field is equal or both null, and cardLayout is identical. cards is compared with
     * List.equals, element by element in order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CarouselCellModel)) return false;
        // Base model state is compared first, so a difference there ends the check before any
        // field is read.
        if (!super.equals(o)) return false;
        CarouselCellModel other = (CarouselCellModel) o;
        if ((boundListener == null) != (other.boundListener == null)) return false;
        if ((unboundListener == null) != (other.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (other.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (other.visibilityChangedListener == null)) return false;
        if (urlResolver != null ? !urlResolver.equals(other.urlResolver) : other.urlResolver != null) return false;
        if (content != null ? !content.equals(other.content) : other.content != null) return false;
        // An empty list equals another empty list, but null and an empty list are not equal.
        if (cards != null ? !cards.equals(other.cards) : other.cards != null) return false;
        if (pageRepository != null ? !pageRepository.equals(other.pageRepository) : other.pageRepository != null) return false;
        if (isDisabled != null ? !isDisabled.equals(other.isDisabled) : other.isDisabled != null) return false;
        if (config != null ? !config.equals(other.config) : other.config != null) return false;
        if (linkValidator != null ? !linkValidator.equals(other.linkValidator) : other.linkValidator != null) return false;
        if (navigationSubject != null ? !navigationSubject.equals(other.navigationSubject) : other.navigationSubject != null) return false;
        if (cardLayout != other.cardLayout) return false;
        return true;
    }

    /**
     * Must match equals term for term. cardLayout is added as is, so a value of 3 adds 3 after
     * the 31 * result step.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (urlResolver != null ? urlResolver.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        // List.hashCode folds each element's hash in order, so reordering or editing the cards
        // changes this term.
        result = 31 * result + (cards != null ? cards.hashCode() : 0);
        result = 31 * result + (pageRepository != null ? pageRepository.hashCode() : 0);
        result = 31 * result + (isDisabled != null ? isDisabled.hashCode() : 0);
        result = 31 * result + (config != null ? config.hashCode() : 0);
        result = 31 * result + (linkValidator != null ? linkValidator.hashCode() : 0);
        result = 31 * result + (navigationSubject != null ? navigationSubject.hashCode() : 0);
        result = 31 * result + cardLayout;
        return result;
    }

    @Override
    public String toString() {
        // Fields print under setter-style labels, e.g. cards as items and cardLayout as
        // cellLayout, followed by the base model's text.
        return "CarouselModel_{" +
                "imageUrlBuilder=" + urlResolver +
                ", contents=" + content +
                ", items=" + cards +
                ", contentClient=" + pageRepository +
                ", offlineMode=" + isDisabled +
                ", configurationRepository=" + config +
                ", offlineClient=" + linkValidator +
                ", urlObserver=" + navigationSubject +
                ", cellLayout=" + cardLayout +
                "}" + super.toString();
    }

    /**
     * Narrows the return type so setter chains keep working after id.
     */
    @Override
    public CarouselCellModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The int goes straight into equals and hashCode, so any change after addTo fails the next
     * bind check.
     */
    public CarouselCellModel setCellLayout(int cardLayout) {
        this.onMutation();
        this.cardLayout = cardLayout;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation, after the base addTo, records the state the bind checks compare
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CarouselModel.Holder holder, int position) {
        // Fails with this message when hashCode no longer matches the value recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CarouselModel.Holder holder, int position) {
        // Runs before the post-bind check, so a setter called from the listener is reported by
        // that check.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, CarouselModel.Holder holder) {
        // Listener first, then the base handling.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, CarouselModel.Holder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    public CarouselCellModel setImageUrlBuilder(OfflineUrlResolver urlResolver) {
        this.onMutation();
        this.urlResolver = urlResolver;
        return this;
    }

    /**
     * Keeps the caller's list object itself, so adding, removing or reordering cards through that
     * reference after addTo changes hashCode and trips the bind checks.
     */
    public CarouselCellModel setItems(List<Card> cards) {
        this.onMutation();
        this.cards = cards;
        return this;
    }

    public CarouselCellModel setContentClient(OnlinePageClient pageRepository) {
        this.onMutation();
        this.pageRepository = pageRepository;
        return this;
    }

    /**
     * Boxed Boolean: null and FALSE are unequal here, since null adds 0 to the hash while FALSE
     * adds Boolean's own hash.
     */
    public CarouselCellModel setOfflineMode(Boolean isDisabled) {
        this.onMutation();
        this.isDisabled = isDisabled;
        return this;
    }

    public CarouselCellModel setConfigurationRepository(AppPreferences config) {
        this.onMutation();
        this.config = config;
        return this;
    }

    public CarouselCellModel setOfflineClient(OfflinePageClient linkValidator) {
        this.onMutation();
        this.linkValidator = linkValidator;
        return this;
    }

    public CarouselCellModel setUrlObserver(Observer<UrlHolder> navigationSubject) {
        this.onMutation();
        this.navigationSubject = navigationSubject;
        return this;
    }

     /**
      * Delegates to super.id like id(long), under a setter-style name.
      */
     public CarouselCellModel setModelId(long id) {
        super.id(id);
        return this;
    }

     /**
      * Overrides the layout from getDefaultLayout for this model.
      */
     public CarouselCellModel setLayout(int value) {
        super.layout(value);
        return this;
    }

    @Override
    protected CarouselModel.Holder createNewHolder(ViewParent parent) {
        // parent is not used; every call makes a new holder.
        return new CarouselModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when setLayout was not called.
        return R.layout.cell_carousel;
    }

}
