/*
 * Epoxy controller helper that manages SettingsController's auto-managed models. Before each
 * build, resetAutoModels checks that none of the seven model fields was reassigned or had its id
 * changed since the last reset. It then installs new models with ids -1 to -7 and records them for
 * the next check. The saved references and the fixed ids together form the invariant that the
 * validation enforces.
 */
package com.tellaria.android.application.settings;

import com.tellaria.android.application.model.ActionModelBuilder;
import com.tellaria.android.application.settings.dataSaving.DataSavingSwitchModel;
import com.tellaria.android.application.settings.darkTheme.DarkThemeSwitchModel;
import com.tellaria.android.application.settings.offlineMod.OfflineModSwitchModel_;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Creates and validates the automatically managed models of {@link SettingsController}.
 */
public class SettingsController_EpoxyHelper extends ControllerHelper<SettingsController> {
    private final SettingsController controller;

    /**
     * References recorded at the last reset; they start null, like the controller's fields before
     * the first reset.
     */
    private EpoxyModel darkTheme;
    private EpoxyModel dataSaving;
    private EpoxyModel offlineMod;
    private EpoxyModel notifications;
    private EpoxyModel privacyPolicy;
    private EpoxyModel textSize;
    private EpoxyModel language;

    public SettingsController_EpoxyHelper(SettingsController controller) {
        this.controller = controller;
    }

    private void saveModelsForNextValidation() {
        dataSaving = controller.dataSaving;
        offlineMod = controller.offlineMod;
        notifications = controller.notifications;
        privacyPolicy = controller.privacyPolicy;
        textSize = controller.textSize;
        darkTheme = controller.darkTheme;
        language = controller.language;
    }

    private void validateModelsHaveNotChanged() {
        // Each index must match the id assigned in resetAutoModels; for example offlineMod is
        // checked against -2 and set with id -2L.
        validateSameModel(dataSaving, controller.dataSaving, "dataSaving", -1);
        validateSameModel(offlineMod, controller.offlineMod, "offlineMod", -2);
        validateSameModel(notifications, controller.notifications, "notifications", -3);
        validateSameModel(privacyPolicy, controller.privacyPolicy, "privacyPolicy", -4);
        validateSameModel(textSize, controller.textSize, "textSize", -5);
        validateSameModel(darkTheme, controller.darkTheme, "darkTheme", -6);
        validateSameModel(language, controller.language, "language", -7);
        // Through the Epoxy base class, this also checks that the models added in the last build
        // were not changed afterwards.
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel savedModel, EpoxyModel currentModel, String fieldName, int index) {
        // Compares by identity, so any new assignment to the field fails, even with an equal
        // model.
        if (savedModel != currentModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }

        // A null current model skips the id check. On the first reset, saved and current are both
        // null, so validation passes; the int index compares with the long id by value, so -1
        // matches -1L.
        if (currentModel != null && currentModel.id() != index) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
    }

    @Override
    public void resetAutoModels() {
        // Validation runs before the fields are replaced, so it checks the models from the
        // previous build.
        validateModelsHaveNotChanged();
        // Negative constant ids stay the same across builds, which lets Epoxy diff these models
        // between builds.
        controller.dataSaving = new DataSavingSwitchModel();
        controller.dataSaving.id(-1L);
        controller.offlineMod = new OfflineModSwitchModel_();
        controller.offlineMod.id(-2L);
        controller.notifications = new ActionModelBuilder();
        controller.notifications.id(-3L);
        controller.privacyPolicy = new ActionModelBuilder();
        controller.privacyPolicy.id(-4L);
        controller.textSize = new ActionModelBuilder();
        controller.textSize.id(-5L);
        controller.darkTheme = new DarkThemeSwitchModel();
        controller.darkTheme.id(-6L);
        controller.language = new ActionModelBuilder();
        controller.language.id(-7L);
        // Recording after the fields are assigned makes the next identity check pass unless
        // something reassigns them in between.
        saveModelsForNextValidation();
    }
}
