/*
 * Concrete Epoxy model for the offline mode row, adding setters, equality, the layout and listener
 * hooks on top of OfflineModSwitch. Each setter calls onMutation before writing its field. equals
 * and hashCode span the five bound fields and whether each optional listener is present, which
 * decides whether Epoxy rebinds the row. addTo registers the model, and the pre- and post-bind
 * hooks verify that nothing changed after it was added.
 */
package com.tellaria.android.application.settings.offlineMod;

import android.view.View;
import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.preferences.AppPreferences;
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

public class OfflineModSwitchModel_ extends OfflineModSwitch
        implements GeneratedModel<OfflineModSwitch.Holder>, OfflineModSwitchBuilder {
    /**
     * These listeners enter equals and hashCode only through whether they are null.
     */
    private OnModelBoundListener<OfflineModSwitchModel_, OfflineModSwitch.Holder> bindListener;
    private OnModelUnboundListener<OfflineModSwitchModel_, OfflineModSwitch.Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<OfflineModSwitchModel_, OfflineModSwitch.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<OfflineModSwitchModel_, OfflineModSwitch.Holder> visibilityChangedListener;

    @Override
    public void unbind(OfflineModSwitch.Holder object) {
        // The base unbind comes first, and then the optional unbind listener is notified.
        super.unbind(object);
        OnModelUnboundListener<OfflineModSwitchModel_, OfflineModSwitch.Holder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OfflineModSwitchModel_)) return false;
        // Base model state is checked first, so a mismatch there returns false right away.
        if (!super.equals(o)) return false;
        OfflineModSwitchModel_ that = (OfflineModSwitchModel_) o;
        // Different listener instances do not make models unequal; only having one versus lacking
        // one does.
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
        if (enabled != that.enabled) {
            return false;
        }
        if (statusChanged != null ? !statusChanged.equals(that.statusChanged) : that.statusChanged != null) {
            return false;
        }
        // The click listener and repository compare with their own equals, so a fresh instance on
        // each build makes every build count as a change.
        if (helpLinkClickListener != null ? !helpLinkClickListener.equals(that.helpLinkClickListener) : that.helpLinkClickListener != null) {
            return false;
        }
        // The detail text is read from the repository during bind, so a change in stored offline
        // mode state alone does not make two models differ.
        if (configurationRepository != null ? !configurationRepository.equals(that.configurationRepository) : that.configurationRepository != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals. For example, with base hash h, no listeners, all
        // references null and enabled true, the result is h·31^9 + 31^3 + 31^2 + 31, that is
        // h·31^9 + 30783, wrapping in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (structure != null ? structure.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (statusChanged != null ? statusChanged.hashCode() : 0);
        result = 31 * result + (helpLinkClickListener != null ? helpLinkClickListener.hashCode() : 0);
        result = 31 * result + (configurationRepository != null ? configurationRepository.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the bound fields and then the base model's own text.
        return "OfflineModSwitch_{" +
                "structure=" + structure +
                ", enabled=" + enabled +
                ", statusChanged=" + statusChanged +
                ", helpLinkClickListener=" + helpLinkClickListener +
                ", configurationRepository=" + configurationRepository +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this row; it must contain the four ids the holder binding looks up.
        return R.layout.cell_offline_mod_big;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, OfflineModSwitch.Holder holder, int position) {
        // Throws if a setter changed the model after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(OfflineModSwitch.Holder holder, int position) {
        OnModelBoundListener<OfflineModSwitchModel_, OfflineModSwitch.Holder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Runs after the bind listener, so edits made inside that listener are caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int state, OfflineModSwitch.Holder object) {
        // The listener hears of the state change before the base class handles it.
        OnModelVisibilityStateChangedListener<OfflineModSwitchModel_, OfflineModSwitch.Holder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, state);
        }
        super.onVisibilityStateChanged(state, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, OfflineModSwitch.Holder object) {
        // The listener gets the visible percentages and pixel sizes ahead of the base class.
        OnModelVisibilityChangedListener<OfflineModSwitchModel_, OfflineModSwitch.Holder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public OfflineModSwitchModel_ setStructure(AppStructure structure) {
        onMutation();
        this.structure = structure;
        return this;
    }

    /**
     * Changing enabled changes equals, so the row rebinds with the new checked state.
     */
    public OfflineModSwitchModel_ setEnabled(boolean enabled) {
        onMutation();
        this.enabled = enabled;
        return this;
    }

    public OfflineModSwitchModel_ setStatusChanged(Observer<Boolean> statusChanged) {
        onMutation();
        this.statusChanged = statusChanged;
        return this;
    }

    public OfflineModSwitchModel_ setHelpLinkClickListener(View.OnClickListener helpLinkClickListener) {
        onMutation();
        this.helpLinkClickListener = helpLinkClickListener;
        return this;
    }

    /**
     * A repository instance that compares as different makes the row rebind, which also rereads
     * the detail line.
     */
    public OfflineModSwitchModel_ setConfigurationRepository(AppPreferences configurationRepository) {
        onMutation();
        this.configurationRepository = configurationRepository;
        return this;
    }

    public OfflineModSwitchModel_ setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected OfflineModSwitch.Holder createNewHolder(ViewParent parent) {
        // Returns an empty holder whose views are filled when Epoxy calls bindView.
        return new OfflineModSwitch.Holder();
    }
}
