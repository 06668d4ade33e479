package com.tellaria.android.application.model;

import android.view.View;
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

public class ActionModelBuilder extends ActionModel implements w<ActionModel.Holder>, ModelMarker {
    private j0<ActionModelBuilder, ActionModel.Holder> bindListener;
    private l0<ActionModelBuilder, ActionModel.Holder> detachListener;
    private n0<ActionModelBuilder, ActionModel.Holder> visibilityChangedListener;
    private m0<ActionModelBuilder, ActionModel.Holder> visibilityStateChangedListener;

    @Override
    public void e(ActionModel.Holder holder) {
        super.e(holder);
        if (detachListener != null) {
            detachListener.a(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ActionModelBuilder)) {
            return false;
        }

        // Base model fields are compared first, then this class's fields.
        if (!super.equals(o)) {
            return false;
        }

        ActionModelBuilder that = (ActionModelBuilder) o;

        // Listeners are compared only by whether they are set, not by instance. Replacing one
        // listener with another therefore never makes two models unequal.
        if (((this.bindListener == null) != (that.bindListener == null))) {
            return false;
        }

        if (((this.detachListener == null) != (that.detachListener == null))) {
            return false;
        }

        if (((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null))) {
            return false;
        }

        if (((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))) {
            return false;
        }

        if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
            return false;
        }

        if (this.icon != that.icon) {
            return false;
        }

        // Unless the listener type overrides equals, this compares identity, so a new listener
        // object on each build makes the models differ.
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
        // Must stay consistent with equals. Each listener adds only 0 or 1, matching the null-only
        // check. Example: with only bindListener set, that step adds 1 after multiplying by 31.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (detachListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + icon;
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (hideChevron ? 1 : 0);
        result = 31 * result + (isRtl ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listener fields are left out of the text.
        return "ActionModel_{"
                + "title=" + title
                + ", icon=" + icon
                + ", clickListener=" + clickListener
                + ", hideChevron=" + hideChevron
                + ", isRtl=" + isRtl
                + "}" + super.toString();
    }

    @Override
    public p a(long id) {
        // Routes through setId, so both id paths end in super.a(id).
        setId(id);
        return this;
    }

    public ActionModelBuilder setIcon(int icon) {
        // Every setter calls h() before writing its field. New setters should keep that order.
        h();
        this.icon = icon;
        return this;
    }

    public ActionModelBuilder setRtl(boolean rtl) {
        h();
        this.isRtl = rtl;
        return this;
    }

    @Override
    public void a(l_2 controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(t state, Holder holder, int bindPosition) {
        a("The model was changed between being added to the controller and being bound.", bindPosition);
    }

    @Override
    public void a(Holder holder, int position) {
        // bindListener runs before the a(...) call that carries the "during the bind call"
        // message.
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(int position, Holder holder) {
        // The listener is notified before the base class handles the visibility change. The same
        // order applies to the state-change overload below.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, holder, position);
        }
        super.a(position, holder);
    }

    @Override
    public void a(float percentVisibleHeight, float percentVisibleWidth, int offsetX, int offsetY, Holder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.a(this, holder, percentVisibleHeight, percentVisibleWidth, offsetX, offsetY);
        }
        super.a(percentVisibleHeight, percentVisibleWidth, offsetX, offsetY, holder);
    }

    public ActionModelBuilder setTitle(String title) {
        h();
        this.title = title;
        return this;
    }

    public ActionModelBuilder setClickListener(View.OnClickListener clickListener) {
        h();
        this.clickListener = clickListener;
        return this;
    }

    public ActionModelBuilder setHideChevron(boolean hideChevron) {
        h();
        this.hideChevron = hideChevron;
        return this;
    }

    public ActionModelBuilder setId(long id) {
        super.a(id);
        return this;
    }

    public ActionModelBuilder setIdString(CharSequence key) {
        super.a(key);
        return this;
    }

    @Override
    protected ActionModel.Holder a(ViewParent parent) {
        // The parent is not used. Views are assigned by ActionModel$Holder_ViewBinding, not here.
        return new ActionModel.Holder();
    }

    @Override
    protected int a() {
        // This layout must contain action_image, action_text and action_chevron.
        return R.layout.cell_action;
    }
}
