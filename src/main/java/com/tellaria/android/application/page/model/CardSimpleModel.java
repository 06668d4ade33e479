/*
 * Describes one card cell for an Epoxy list through a card, its parent contents and the other
 * fields it inherits from CardModel. A controller chains the setters and then calls addTo, which
 * records the model's state. Epoxy then runs handlePreBind, the inherited bind, handlePostBind and
 * later unbind on a holder from createNewHolder. The recorded state is checked again before and
 * after binding, so the fields must stay fixed once the model is added. Each optional listener is
 * told before the matching base visibility callback, and the unbound listener after the base
 * unbind.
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

import io.reactivex.Observer;

/**
 * Epoxy model for the cell_card_simple layout. Every field write goes through a setter that calls
 * onMutation() first. equals and hashCode cover every field, so Epoxy's state check can see any change.
 */
public class CardSimpleModel extends CardModel  implements GeneratedModel<CardModel.Holder>, ContentBuilder {


    /**
     * Only whether this is set counts in equals and hashCode; when set, it runs in handlePostBind
     * before the post-bind state check.
     */
    private OnModelBoundListener<CardSimpleModel, CardModel.Holder> boundListener;

    /**
     * Told after the base unbind has finished; null means no call.
     */
    private OnModelUnboundListener<CardSimpleModel, CardModel.Holder> unboundListener;

    /**
     * Receives the position before the base visibility state handling runs.
     */
    private OnModelVisibilityStateChangedListener<CardSimpleModel, CardModel.Holder> visibilityStateListener;

    /**
     * Receives visible percentages and pixel sizes before the base visibility handling runs.
     */
    private OnModelVisibilityChangedListener<CardSimpleModel, CardModel.Holder> visibilityChangedListener;

    /**
     * super.unbind runs to completion before the unbound listener is told, and the listener is skipped
     * when null.
     */
    @Override
    public void unbind(CardModel.Holder holder) {
        super.unbind(holder);
        if(unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Writes the content field that toString prints as parent; onMutation comes first so Epoxy can
     * detect a write made after the model was added.
     */
    public CardSimpleModel setParent(TypedContents contents) {
        this.onMutation();
        this.content = contents;
        return this;
    }

    /**
     * Listeners are compared only by whether each is set, so two models holding different non-null
     * listeners still count as equal. All other fields use null-safe equals, where both null
     * counts as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardSimpleModel)) return false;
        // Base model state from the parent chain is compared first, so any difference there ends
        // the check before a field is read.
        if (!super.equals(o)) return false;
        CardSimpleModel other = (CardSimpleModel) o;
        if ((boundListener == null) != (other.boundListener == null)) return false;
        if ((unboundListener == null) != (other.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (other.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (other.visibilityChangedListener == null)) return false;
        // Null-safe pattern: card null on both sides passes, null on one side only fails, and
        // otherwise card.equals decides.
        if (card != null ? !card.equals(other.card) : other.card != null) return false;
        if (content != null ? !content.equals(other.content) : other.content != null) return false;
        if (config != null ? !config.equals(other.config) : other.config != null) return false;
        if (pageRepository != null ? !pageRepository.equals(other.pageRepository) : other.pageRepository != null) return false;
        if (linkValidator != null ? !linkValidator.equals(other.linkValidator) : other.linkValidator != null) return false;
        if (isDisabled != null ? !isDisabled.equals(other.isDisabled) : other.isDisabled != null) return false;
        if (navigationSubject != null ? !navigationSubject.equals(other.navigationSubject) : other.navigationSubject != null) return false;
        if (urlResolver != null ? !urlResolver.equals(other.urlResolver) : other.urlResolver != null) return false;
        return true;
    }

    /**
     * Mirrors equals field for field so equal models hash alike. Each listener adds 1 when set and
     * 0 when not, so with result r a set boundListener gives 31 * r + 1; int overflow just wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (card != null ? card.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (config != null ? config.hashCode() : 0);
        result = 31 * result + (pageRepository != null ? pageRepository.hashCode() : 0);
        result = 31 * result + (linkValidator != null ? linkValidator.hashCode() : 0);
        result = 31 * result + (isDisabled != null ? isDisabled.hashCode() : 0);
        result = 31 * result + (navigationSubject != null ? navigationSubject.hashCode() : 0);
        result = 31 * result + (urlResolver != null ? urlResolver.hashCode() : 0);
        return result;
    }

    /**
     * Hands back the stored card directly; nothing is loaded here.
     */
    public Card createPageLoader() {
        return this.card;
    }

    /**
     * Labels follow the setter names rather than the field names, e.g. pageRepository prints as
     * contentClient, and the base model's text is appended after the closing brace.
     */
    @Override
    public String toString() {
        return "CardModel_{" +
                "card=" + card +
                ", parent=" + content +
                ", configurationRepository=" + config +
                ", contentClient=" + pageRepository +
                ", offlineClient=" + linkValidator +
                ", offlineMode=" + isDisabled +
                ", urlObserver=" + navigationSubject +
                ", imageUrlBuilder=" + urlResolver +
                "}" + super.toString();
    }

    /**
     * Narrows the return type so chained calls keep CardSimpleModel's setters.
     */
    @Override
    public CardSimpleModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Base addTo runs first; addWithDebugValidation then records the state that the pre- and
     * post-bind checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CardModel.Holder holder, int position) {
        // Compares the current hashCode with the one recorded at add time and fails with this
        // message when they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a listener that calls a setter makes the
     * post-bind validation fail.
     */
    @Override
    public void handlePostBind(CardModel.Holder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, CardModel.Holder holder) {
        // The listener is told before the base handling runs.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, CardModel.Holder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    /**
     * The setters below share one pattern: onMutation() first, then the write, then return this for
     * chaining. Calling one after the model is added changes its hash.
     */
    public CardSimpleModel setCard(Card card) {
        this.onMutation();
        this.card = card;
        return this;
    }

    public CardSimpleModel setConfigurationRepository(AppPreferences config) {
        this.onMutation();
        this.config = config;
        return this;
    }

    public CardSimpleModel setContentClient(OnlinePageClient pageRepository) {
        this.onMutation();
        this.pageRepository = pageRepository;
        return this;
    }

    public CardSimpleModel setOfflineClient(OfflinePageClient linkValidator) {
        this.onMutation();
        this.linkValidator = linkValidator;
        return this;
    }

    /**
     * Boxed Boolean: null is its own value, so null against FALSE fails equals, and null adds 0 to
     * the hash where FALSE adds Boolean's hash.
     */
    public CardSimpleModel setOfflineMode(Boolean isDisabled) {
        this.onMutation();
        this.isDisabled = isDisabled;
        return this;
    }

    /**
     * Equality for this field rests on the observer's own equals.
     */
    public CardSimpleModel setUrlObserver(Observer<UrlHolder> navigationSubject) {
        this.onMutation();
        this.navigationSubject = navigationSubject;
        return this;
    }

    public CardSimpleModel setImageUrlBuilder(OfflineUrlResolver urlResolver) {
        this.onMutation();
        this.urlResolver = urlResolver;
        return this;
    }

     /**
      * Same as id(long) under a setter-style name; it goes straight to super.id.
      */
     public CardSimpleModel setModelId(long id) {
        super.id(id);
        return this;
    }

     /**
      * Epoxy hashes the text into a long id, so equal text yields the same id.
      */
     public CardSimpleModel setIdFromText(CharSequence text) {
        super.id(text);
        return this;
    }

     /**
      * Replaces the layout that getDefaultLayout would supply.
      */
     public CardSimpleModel setLayout(int value) {
        super.layout(value);
        return this;
    }

    /**
     * Ignores parent and returns a fresh holder each time Epoxy asks for one.
     */
    @Override
    protected CardModel.Holder createNewHolder(ViewParent parent) {
        return new CardModel.Holder();
    }

    /**
     * Used when setLayout was not called.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.cell_card_simple;
    }

}
