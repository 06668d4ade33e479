/*
 * Guards the controller's notification model between builds. Each reset first checks that the
 * field still holds the model saved last time, with id -1. It then puts in a fresh model with id
 * -1 and saves it for the next check. A direct assignment to the field, or an id change, fails
 * with IllegalStateException.
 */
package com.tellaria.android.application.notification;

import com.tellaria.android.application.settings.notification.NotificationSwitchModel_;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class NotificationController_EpoxyHelper extends ControllerHelper<NotificationController> {

    private final NotificationController controller;

    public NotificationController_EpoxyHelper(NotificationController controller) {
        this.controller = controller;
    }

    private EpoxyModel notification;

    private void saveModelsForNextValidation() {
        notification = controller.notification;
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(notification, controller.notification, "notification", -1);
        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * On the first reset both references are null, so both checks pass. Later, a saved model whose
     * id was changed, for example to 5, fails the second check.
     */
    private void validateSameModel(EpoxyModel firstModel, EpoxyModel secondModel, String fieldName, int index) {
        if (firstModel != secondModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
                    + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
        if (secondModel != null && secondModel.id() != index) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
                    + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
    }

    @Override
    public void resetAutoModels() {
        validateModelsHaveNotChanged();
        // A new model object is made on every build, so a model that was already added is never
        // reused.
        controller.notification = new NotificationSwitchModel_();
        controller.notification.id(-1L);
        saveModelsForNextValidation();
    }

}
