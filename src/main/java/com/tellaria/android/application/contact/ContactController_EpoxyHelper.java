/*
 * Guards the controller's two builder fields. On each reset it first checks that the fields still
 * hold the builders it set last time, with ids -1 and -2, and that model hash codes have not
 * changed. It then puts in new builders with the same ids and records them for the next check. Any
 * outside assignment or id change surfaces as an IllegalStateException at the next reset.
 */
package com.tellaria.android.application.contact;

import com.tellaria.android.application.model.ActionModelBuilder;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class ContactController_EpoxyHelper extends ControllerHelper<ContactController> {

  private final ContactController controller;

  /**
   * Null until the first reset, when the controller's fields are also null, so the first check
   * passes.
   */
  private EpoxyModel<?> support;
  private EpoxyModel<?> tellUs;

  public ContactController_EpoxyHelper(ContactController controller) {
    this.controller = controller;
  }

  @Override public void resetAutoModels() {
    validateModelsHaveNotChanged();
    this.controller.support = new ActionModelBuilder();
    this.controller.support.setId(-1L);
    this.controller.tellUs = new ActionModelBuilder();
    this.controller.tellUs.setId(-2L);
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(this.support, this.controller.support, "support", -1);
    validateSameModel(this.tellUs, this.controller.tellUs, "tellUs", -2);
    validateModelHashCodesHaveNotChanged(this.controller);
  }

  private void saveModelsForNextValidation() {
    this.support = this.controller.support;
    this.tellUs = this.controller.tellUs;
  }

  /**
   * Compares identity, not equality, so even an equal copy fails. The id check is skipped while
   * the field is null, as on the first reset.
   */
  private void validateSameModel(EpoxyModel<?> first, EpoxyModel<?> second, String name, int id) {
    if (first != second) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
        + this.controller.getClass().getSimpleName() + "#" + name + ")");
    }
    if (second != null && second.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
          + this.controller.getClass().getSimpleName() + "#" + name + ")");
    }
  }
}
