/*
 * Concrete action-row model for the list controller. Fluent setters record each change through
 * onMutation and return this for chaining. addTo registers the model with debug validation, and
 * the pre- and post-bind hooks check that its state has not changed since it was added. Epoxy
 * diffing compares models with equals and hashCode, which cover the row fields plus only whether
 * each listener is set. Optional listeners are called on unbind, after bind and on visibility
 * events.
 */
package com.tellaria.android.application.model;

import android.view.View;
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

public class ActionModelBuilder extends ActionModel implements GeneratedModel<ActionModel.Holder>, ModelMarker {
    /**
     * Listener fields count only by presence in equals and hashCode, so two models holding
     * different non-null bind listeners still compare equal.
     */
    private OnModelBoundListener<ActionModelBuilder, ActionModel.Holder> bindListener;
    private OnModelUnboundListener<ActionModelBuilder, ActionModel.Holder> detachListener;
    private OnModelVisibilityStateChangedListener<ActionModelBuilder, ActionModel.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ActionModelBuilder, ActionModel.Holder> visibilityChangedListener;

    /**
     * The detach listener runs only after the base unbind has finished with the holder.
     */
    @Override
    public void unbind(ActionModel.Holder holder) {
        super.unbind(holder);
        if (detachListener != null) {
            detachListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Compares the base model state first, then listener presence, then each row field. title and
     * clickListener use equals, with null matching only null. A lambda listener compares by
     * identity, so a new lambda on each build makes the model unequal to the last one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ActionModelBuilder)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ActionModelBuilder that = (ActionModelBuilder) o;

        if (((this.bindListener == null) != (that.bindListener == null))) {
            return false;
        }

        if (((this.detachListener == null) != (that.detachListener == null))) {
            return false;
        }

        if (((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))) {
            return false;
        }

        if (((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null))) {
            return false;
        }

        if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
            return false;
        }

        if (this.icon != that.icon) {
            return false;
        }

        if ((this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null)) {
            return false;
        }

        if (this.hideChevron != that.hideChevron) {
            return false;
        }

        if (this.isRtl != that.isRtl) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds one field's value, over the same fields and in the
        // same order as equals, so equal models hash alike. A set listener adds 1 and an unset one
        // adds 0.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (detachListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + icon;
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (hideChevron ? 1 : 0);
        result = 31 * result + (isRtl ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text ends with the base model's own description, appended after the closing brace.
        return "ActionModel_{"
                + "title=" + title
                + ", icon=" + icon
                + ", clickListener=" + clickListener
                + ", hideChevron=" + hideChevron
                + ", isRtl=" + isRtl
                + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes through setId, so both id paths end in super.id(id).
        setId(id);
        return this;
    }

    public ActionModelBuilder setIcon(int icon) {
        // Every setter calls onMutation() before writing its field. New setters keep that order.
        onMutation();
        this.icon = icon;
        return this;
    }

    public ActionModelBuilder setRtl(boolean rtl) {
        onMutation();
        this.isRtl = rtl;
        return this;
    }

    /**
     * The debug step is what the bind hooks' "has not changed since added" checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int bindPosition) {
        // Runs before bind. If any field feeding hashCode changed after addTo, the check fails
        // with this message and the bind position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", bindPosition);
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // bindListener runs before the validation that carries the "during the bind call"
        // message.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, Holder holder) {
        // The listener sees the new state before the base class handles it; onVisibilityChanged
        // below keeps the same order.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetX, int offsetY, Holder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, offsetX, offsetY);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetX, offsetY, holder);
    }

    public ActionModelBuilder setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public ActionModelBuilder setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public ActionModelBuilder setHideChevron(boolean hideChevron) {
        onMutation();
        this.hideChevron = hideChevron;
        return this;
    }

    /**
     * Goes straight to the base id method; id(long) above also ends up here.
     */
    public ActionModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * A string key goes to the base id(CharSequence) overload, which derives the model's long id
     * from it.
     */
    public ActionModelBuilder setIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Returns a holder with no views yet; its fields are filled later, when bindView runs on the
     * inflated row.
     */
    @Override
    protected ActionModel.Holder createNewHolder(ViewParent parent) {
        return new ActionModel.Holder();
    }

    /**
     * The row layout must contain the three ids that the holder's binding looks up.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.cell_action;
    }
}
