/*
 * Guards and recreates PageController's two auto models. Before each build, resetAutoModels checks
 * that the controller's fields still hold the instances this helper created last time, with id -1
 * for cacheLoading and -2 for offlineIndicator. It then replaces both with new instances and
 * records them for the next check. On the first call, both the saved and the controller fields are
 * null, so the check passes. A reassigned field or a changed id throws IllegalStateException
 * naming the controller class and the field.
 */
package com.tellaria.android.application.page;

import com.tellaria.android.application.page.model.LoadingEpoxyModel;
import com.tellaria.android.application.page.model.OfflineIndicatorModel;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class PageController_EpoxyHelper extends ControllerHelper<PageController> {
  private final PageController controller;

  private EpoxyModel cacheLoading;
  private EpoxyModel offlineIndicator;

  public PageController_EpoxyHelper(PageController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    cacheLoading = controller.cacheLoading;
    offlineIndicator = controller.offlineIndicator;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(cacheLoading, controller.cacheLoading, "cacheLoading", -1);
    validateSameModel(offlineIndicator, controller.offlineIndicator, "offlineIndicator", -2);
    // Also runs Epoxy's own check that models added in the previous build were not changed after
    // being added.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel, String modelName,
      int expectedId) {
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
          + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
    if (currentModel != null && currentModel.id() != expectedId) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
          + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    controller.cacheLoading = new LoadingEpoxyModel();
    controller.cacheLoading.id(-1L);
    controller.offlineIndicator = new OfflineIndicatorModel();
    controller.offlineIndicator.id(-2L);

    saveModelsForNextValidation();
  }
}
