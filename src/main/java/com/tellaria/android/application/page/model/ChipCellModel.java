/*
 * Describes one chip for Epoxy through two fields inherited from ChipModel. Setters fill them
 * before addTo records the model's state. Epoxy then binds a holder from createNewHolder and
 * checks that hashCode still matches before and after binding. Optional listeners run before the
 * base visibility callbacks, and the unbound listener after the base unbind.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quaralia.core.model.page.content.Chip;

import io.reactivex.Observer;

/**
 * Epoxy model for the cell_chip layout, holding a chip and navigationSubject. Each setter calls
 * onMutation() before writing and returns this for chaining.
 */
public class ChipCellModel extends ChipModel  implements GeneratedModel<ChipModel.Holder>, ChipMarker {


    /**
     * Only its presence affects equals and hashCode; when set, it runs before the post-bind check.
     */
    private OnModelBoundListener<ChipCellModel, ChipModel.Holder> boundListener;

    /**
     * Told after the base unbind; skipped when null.
     */
    private OnModelUnboundListener<ChipCellModel, ChipModel.Holder> unboundListener;

    private OnModelVisibilityStateChangedListener<ChipCellModel, ChipModel.Holder> visibilityStateListener;

    private OnModelVisibilityChangedListener<ChipCellModel, ChipModel.Holder> visibilityChangedListener;

    /**
     * super.unbind runs to completion before the unbound listener is told, and the listener is skipped
     * when null.
     */
    @Override
    public void unbind(ChipModel.Holder holder) {
        super.unbind(holder);
        if(unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Listener slots are matched by presence only; chip and navigationSubject must each be equal
     * or both null, once the base state matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChipCellModel)) return false;
        if (!super.equals(o)) return false;
        ChipCellModel other = (ChipCellModel) o;
        if ((boundListener == null) != (other.boundListener == null)) return false;
        if ((unboundListener == null) != (other.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (other.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (other.visibilityChangedListener == null)) return false;
        if (chip != null ? !chip.equals(other.chip) : other.chip != null) return false;
        if (navigationSubject != null ? !navigationSubject.equals(other.navigationSubject) : other.navigationSubject != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Same terms as equals: with base hash b and no listeners set, the four listener steps
        // give 31^4 * b before the chip term is added.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (chip != null ? chip.hashCode() : 0);
        result = 31 * result + (navigationSubject != null ? navigationSubject.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints navigationSubject under the label urlObserver, then appends the base model's
        // text.
        return "ChipModel_{" +
                "chip=" + chip +
                ", urlObserver=" + navigationSubject +
                "}" + super.toString();
    }

    /**
     * Returns ChipCellModel so chains keep the chip setters.
     */
    @Override
    public ChipCellModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation runs after the base addTo and records the state the bind checks
        // use.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ChipModel.Holder holder, int position) {
        // Fails with this message when hashCode changed between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ChipModel.Holder holder, int position) {
        // The listener runs before validation, so a setter called inside it is caught by the check
        // below.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, ChipModel.Holder holder) {
        // Listener first, then base handling.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, ChipModel.Holder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    /**
     * A chip change after addTo alters hashCode and fails the next bind check.
     */
    public ChipCellModel setChip(Chip chip) {
        this.onMutation();
        this.chip = chip;
        return this;
    }

    /**
     * Equality for this field rests on the observer's own equals.
     */
    public ChipCellModel setUrlObserver(Observer<UrlHolder> navigationSubject) {
        this.onMutation();
        this.navigationSubject = navigationSubject;
        return this;
    }

     /**
      * Delegates to super.id like id(long), under a setter-style name.
      */
     public ChipCellModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * parent is ignored; a new holder is made per call.
     */
    @Override
    protected ChipModel.Holder createNewHolder(ViewParent parent) {
        return new ChipModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cell_chip;
    }

}
