/*
 * Concrete Epoxy model for the notification row, adding setters, equality, the layout and listener
 * hooks on top of NotificationSwitch. Each setter calls onMutation before changing its field.
 * equals and hashCode cover the four bound fields plus whether each optional listener is set,
 * which is how Epoxy decides whether a row changed and must rebind. addTo registers the model, and
 * the pre- and post-bind hooks check that it was not changed after being added.
 */
package com.tellaria.android.application.settings.notification;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Observer;

public class NotificationSwitchModel_ extends NotificationSwitch
        implements GeneratedModel<NotificationSwitch.Holder>, NotificationSwitchBuilder {
    /**
     * The optional listeners count in equals and hashCode only by being null or not.
     */
    private OnModelBoundListener<NotificationSwitchModel_, NotificationSwitch.Holder> bindListener;
    private OnModelUnboundListener<NotificationSwitchModel_, NotificationSwitch.Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<NotificationSwitchModel_, NotificationSwitch.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<NotificationSwitchModel_, NotificationSwitch.Holder> visibilityChangedListener;

    @Override
    public void unbind(NotificationSwitch.Holder object) {
        // The base unbind runs first, and then the unbind listener, if any, is told.
        super.unbind(object);
        OnModelUnboundListener<NotificationSwitchModel_, NotificationSwitch.Holder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotificationSwitchModel_)) return false;
        // Base model state is compared first, and a mismatch there ends the check.
        if (!super.equals(o)) return false;
        NotificationSwitchModel_ that = (NotificationSwitchModel_) o;
        // Two models with different listener instances still compare equal, as long as both have
        // one or both lack one.
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (structure != null ? !structure.equals(that.structure) : that.structure != null) {
            return false;
        }
        if (allowed != that.allowed) {
            return false;
        }
        if (enabled != that.enabled) {
            return false;
        }
        // statusChanged is compared with its own equals, so passing a new instance that differs on
        // every build makes the model differ each time and rebind.
        if (statusChanged != null ? !statusChanged.equals(that.statusChanged) : that.statusChanged != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This mirrors equals field for field. For example, with base hash h, no listeners,
        // structure and statusChanged null, allowed true and enabled false, the four listener
        // steps give h·31^4, and the rest give h·31^8 + 961, wrapping in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (structure != null ? structure.hashCode() : 0);
        result = 31 * result + (allowed ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (statusChanged != null ? statusChanged.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the bound fields and then appends the base model's text.
        return "NotificationSwitch_{" +
                "structure=" + structure +
                ", allowed=" + allowed +
                ", enabled=" + enabled +
                ", statusChanged=" + statusChanged +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cell_notification;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    /**
     * onMutation runs before the change so the base model can flag edits made after the model was
     * added.
     */
    public NotificationSwitchModel_ setEnabled(boolean enabled) {
        onMutation();
        this.enabled = enabled;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first, and then its state is recorded for the validate calls made
        // around bind.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, NotificationSwitch.Holder holder, int position) {
        // Throws if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(NotificationSwitch.Holder holder, int position) {
        OnModelBoundListener<NotificationSwitchModel_, NotificationSwitch.Holder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // This check runs after the bind listener, so changes made by the listener are caught as
        // well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int state, NotificationSwitch.Holder object) {
        OnModelVisibilityStateChangedListener<NotificationSwitchModel_, NotificationSwitch.Holder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            // The visibility listener is told before the base class handles the change.
            listener.onVisibilityStateChanged(this, object, state);
        }
        super.onVisibilityStateChanged(state, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NotificationSwitch.Holder object) {
        OnModelVisibilityChangedListener<NotificationSwitchModel_, NotificationSwitch.Holder> listener = this.visibilityChangedListener;
        if (listener != null) {
            // The listener receives the same percentages and pixel sizes that the base class gets
            // next.
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public NotificationSwitchModel_ setStructure(AppStructure structure) {
        onMutation();
        this.structure = structure;
        return this;
    }

    public NotificationSwitchModel_ setAllowed(boolean allowed) {
        onMutation();
        this.allowed = allowed;
        return this;
    }

    /**
     * Replacing the observer changes equals, so the row rebinds and its switch reports to the new
     * observer.
     */
    public NotificationSwitchModel_ setStatusChanged(Observer<Boolean> statusChanged) {
        onMutation();
        this.statusChanged = statusChanged;
        return this;
    }

    public NotificationSwitchModel_ setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected NotificationSwitch.Holder createNewHolder(ViewParent parent) {
        // The holder starts empty; its views are filled when Epoxy calls bindView.
        return new NotificationSwitch.Holder();
    }
}
