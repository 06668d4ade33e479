/*
 * Supports AboutController's three AutoModel fields: before each build it checks that they were
 * not reassigned or given new ids, then puts in fresh builders with fixed ids. It records the new
 * instances after each reset so the next check can compare by identity.
 */
package com.tellaria.android.application.about;

import com.tellaria.android.application.model.ActionModelBuilder;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Resets the AutoModel fields of {@link AboutController} and checks that they are not changed by hand.
 */
public class AboutController_EpoxyHelper extends ControllerHelper<AboutController> {
  private final AboutController controller;

  private EpoxyModel privacyPolicy;

  private EpoxyModel aboutApp;

  private EpoxyModel aboutAf;

  public AboutController_EpoxyHelper(AboutController controller) {
    this.controller = controller;
  }

  /**
   * Snapshots the instances just installed; the next validation compares the controller's fields
   * against these references.
   */
  private void saveModelsForNextValidation() {
    privacyPolicy = controller.privacyPolicy;
    aboutApp = controller.aboutApp;
    aboutAf = controller.aboutAf;
  }

  private void validateModelsHaveNotChanged() {
    // The ids -1, -2 and -3 have to match the ones set in resetAutoModels, or every validation
    // fails.
    validateSameModel(privacyPolicy, controller.privacyPolicy, "privacyPolicy", -1);
    validateSameModel(aboutApp, controller.aboutApp, "aboutApp", -2);
    validateSameModel(aboutAf, controller.aboutAf, "aboutAf", -3);

    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Checks that an AutoModel field was neither reassigned nor given another id.
   */
  private void validateSameModel(EpoxyModel previousModel, EpoxyModel newModel, String fieldName, int id) {
    // Identity comparison: any reassignment, even to an equal model, counts as a change.
    if (previousModel != newModel) {
      throw new IllegalStateException("Fields annotated with "
          + "AutoModel cannot be directly assigned. The controller manages "
          + "these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // On the first reset both sides are null, so no check fails before models exist.
    if ((newModel != null) && (newModel.id() != id)) {
      throw new IllegalStateException("Fields annotated with "
          + "AutoModel cannot have their id changed manually. The controller manages "
          + "the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before replacement, so it checks the models from the previous build cycle.
    validateModelsHaveNotChanged();

    // Each field gets a new builder per build, so settings from the last build never carry over.
    controller.privacyPolicy = new ActionModelBuilder();
    controller.privacyPolicy.setId(-1L);
    controller.aboutApp = new ActionModelBuilder();
    controller.aboutApp.setId(-2L);
    controller.aboutAf = new ActionModelBuilder();
    controller.aboutAf.setId(-3L);

    saveModelsForNextValidation();
  }
}
