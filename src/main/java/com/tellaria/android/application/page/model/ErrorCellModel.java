/*
 * A controller fills the fields inherited from ErrorModel through chained setters and calls addTo,
 * which records the model's state. Epoxy then binds a holder from createNewHolder and checks
 * before and after binding that hashCode still matches. Because retryAction is compared with
 * equals, a new Runnable instance on each build makes two otherwise equal models differ, unless
 * that Runnable defines its own equals. Optional listeners run before the base visibility
 * callbacks, and the unbound listener after the base unbind.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.page.PageController;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quaralia.core.model.structure.AppStructure;

/**
 * Epoxy model for the cell_error layout, holding a retry action, a structure and a page status.
 * Each setter calls onMutation() before writing and returns this for chaining.
 */
public class ErrorCellModel extends ErrorModel  implements GeneratedModel<ErrorModel.Holder>, ErrorMarker {


    /**
     * Presence alone counts in equals and hashCode; when set, it runs before the post-bind check.
     */
    private OnModelBoundListener<ErrorCellModel, ErrorModel.Holder> boundListener;

    /**
     * Told after the base unbind; skipped when null.
     */
    private OnModelUnboundListener<ErrorCellModel, ErrorModel.Holder> unboundListener;

    private OnModelVisibilityStateChangedListener<ErrorCellModel, ErrorModel.Holder> visibilityStateListener;

    private OnModelVisibilityChangedListener<ErrorCellModel, ErrorModel.Holder> visibilityChangedListener;

    /**
     * super.unbind runs to completion before the unbound listener is told, and the listener is skipped
     * when null.
     */
    @Override
    public void unbind(ErrorModel.Holder holder) {
        super.unbind(holder);
        if(unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Listener slots match by presence; retryAction, structure and state must each be equal or
     * both null, once the base state matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ErrorCellModel)) return false;
        if (!super.equals(o)) return false;
        ErrorCellModel other = (ErrorCellModel) o;
        if ((boundListener == null) != (other.boundListener == null)) return false;
        if ((unboundListener == null) != (other.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (other.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (other.visibilityChangedListener == null)) return false;
        if (retryAction != null ? !retryAction.equals(other.retryAction) : other.retryAction != null) return false;
        if (structure != null ? !structure.equals(other.structure) : other.structure != null) return false;
        if (state != null ? !state.equals(other.state) : other.state != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals term for term. For example, with base hash b, only unboundListener set
        // and all three fields null, the seven steps give 31^7 * b + 31^5.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (retryAction != null ? retryAction.hashCode() : 0);
        result = 31 * result + (structure != null ? structure.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels follow the setters: retryAction prints as retryListener and state as status.
        return "ErrorModel_{" +
                "retryListener=" + retryAction +
                ", structure=" + structure +
                ", status=" + state +
                "}" + super.toString();
    }

    /**
     * The narrowed return type keeps ErrorCellModel setters available in a chain.
     */
    @Override
    public ErrorCellModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Records the state later compared by the bind checks, after the base addTo.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ErrorModel.Holder holder, int position) {
        // Fails with this message when hashCode differs from the value recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ErrorModel.Holder holder, int position) {
        // The listener runs first, so a setter called inside it fails the check that follows.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, ErrorModel.Holder holder) {
        // Listener first, then base handling.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, ErrorModel.Holder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    /**
     * A different retry action set after addTo alters hashCode and fails the next bind check.
     */
    public ErrorCellModel setRetryListener(Runnable retryAction) {
        this.onMutation();
        this.retryAction = retryAction;
        return this;
    }

    public ErrorCellModel setStructure(AppStructure structure) {
        this.onMutation();
        this.structure = structure;
        return this;
    }

    /**
     * Changing the status after addTo changes hashCode and fails the next bind check.
     */
    public ErrorCellModel setStatus(PageController.PageStatus state) {
        this.onMutation();
        this.state = state;
        return this;
    }

     /**
      * Delegates to super.id like id(long), under a setter-style name.
      */
     public ErrorCellModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * parent is ignored; each call returns a new holder.
     */
    @Override
    protected ErrorModel.Holder createNewHolder(ViewParent parent) {
        return new ErrorModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cell_error;
    }

}
