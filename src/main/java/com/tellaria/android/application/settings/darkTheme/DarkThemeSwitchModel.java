package com.tellaria.android.application.settings.darkTheme;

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
import com.quaralia.core.model.structure.AppStructure;

/**
 * Model for the dark mode cell. Every setter calls h() before it writes a field and returns this
 * for chaining.
 */
public class DarkThemeSwitchModel extends DarkThemeSwitch implements w<DarkThemeSwitch.Holder>, DarkThemeSwitchMarker {
  private j0<DarkThemeSwitchModel, Holder> boundListener_epoxyGeneratedModel;

  private l0<DarkThemeSwitchModel, Holder> unboundListener_epoxyGeneratedModel;

  private n0<DarkThemeSwitchModel, Holder> visibilityStateListener_epoxyGeneratedModel;

  private m0<DarkThemeSwitchModel, Holder> visibilityListener_epoxyGeneratedModel;

  @Override
  public void e(Holder object) {
    super.e(object);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.a(this, object);
    }
  }

  /**
   * The four listeners count only by whether they are present, as in hashCode. Two models that
   * differ only in listener instances are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DarkThemeSwitchModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DarkThemeSwitchModel that = (DarkThemeSwitchModel) o;
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (structure != null ? !structure.equals(that.structure) : that.structure != null) {
      return false;
    }
    if (enabled != that.enabled) {
      return false;
    }
    // statusChanged is compared with equals, so a different instance makes the models unequal.
    if (statusChanged != null ? !statusChanged.equals(that.statusChanged) : that.statusChanged != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: super hash 0, no listeners, null structure and statusChanged, and enabled true
    // gives 31. Every step stays 0 through structure, enabled gives 1, and the last step gives 31
    // * 1 + 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (structure != null ? structure.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (statusChanged != null ? statusChanged.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Example: "DarkThemeSwitch_{structure=null, enabled=true, statusChanged=null}" followed by
    // the text from super.
    return "DarkThemeSwitch_{" +
        "structure=" + structure +
        ", enabled=" + enabled +
        ", statusChanged=" + statusChanged +
        "}" + super.toString();
  }

  @Override
  public p a(long id) {
    setId(id);
    return this;
  }

  @Override
  public void a(l_2 controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(t model, Holder dataBindingHolder,
      int position) {
    super.a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(Holder object, int position) {
    // The bound listener runs before super.a gets its check message.
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.a(this, object, position);
    }
    super.a("The model was changed during the bind call.", position);
  }

  @Override
  public void a(int visibilityState, Holder object) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.a(this, object, visibilityState);
    }
    super.a(visibilityState, object);
  }

  @Override
  public void a(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.a(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public DarkThemeSwitchModel setStructure(AppStructure structure) {
    this.h();
    super.structure = structure;
    return this;
  }

  public DarkThemeSwitchModel setEnabled(boolean enabled) {
    this.h();
    super.enabled = enabled;
    return this;
  }

  public DarkThemeSwitchModel setStatusChanged(i.b.w<Boolean> statusChanged) {
    this.h();
    super.statusChanged = statusChanged;
    return this;
  }

  public DarkThemeSwitchModel setId(long id) {
    super.a(id);
    return this;
  }

  @Override
  protected Holder a(ViewParent parent) {
    return new Holder();
  }

  @Override
  protected int a() {
    return R.layout.cell_dark_theme;
  }
}
