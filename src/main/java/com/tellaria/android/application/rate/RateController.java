/*
 * Epoxy controller for the rate screen; buildModels reads the wordings map from the AppStructure
 * but adds no models, so the list stays empty.
 */
package com.tellaria.android.application.rate;

import com.airbnb.epoxy.TypedEpoxyController;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import java.util.Map;

public class RateController extends TypedEpoxyController<AppStructure> {

    @Override
    protected void buildModels(AppStructure structure) {
        Map<WordingKey, String> wordings = structure.wordings;
    }
}
