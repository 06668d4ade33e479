/*
 * Builds the rows of the language picker and carries out a language switch. The constructor stores
 * the preferences and passes the current language id and the list to setData, which makes Epoxy
 * call buildModels. Each language becomes an action row with a selected or unselected circle, and
 * only rows other than the current one get a click handler. A click tags the push channel, saves
 * the choice, applies the layout direction and relaunches the app.
 */
package com.tellaria.android.application.settings.language;

import android.content.Context;

import com.tellaria.android.LayoutDirectionHelper;
import com.tellaria.android.R;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.model.ActionModelBuilder;
import com.tellaria.android.application.consent.airship.AirshipManager;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.AppLanguages;
import com.quaralia.core.model.language.AppLanguage;
import com.urbanairship.UAirship;
import com.urbanairship.channel.TagGroupsEditor;

import io.reactivex.Observable;

public class LanguagesController extends Typed2EpoxyController<String, AppLanguages> {

    private final AppPreferences repository;

    public LanguagesController(String currentLanguage, AppLanguages languages, AppPreferences repository) {
        this.repository = repository;
        // Data is given once here, so the rows are not rebuilt unless setData is called again.
        setData(currentLanguage, languages);
    }

    /**
     * blockingAwait holds the calling thread until the save completes, so the relaunch comes only
     * after the new language is stored.
     */
    private void saveLanguage(Context context, AppLanguage language, String currentLanguage) {
        // Tag the Airship channel with the chosen language
        if (AirshipManager.isActive()) {
            TagGroupsEditor editor = UAirship.shared().getChannel().editTagGroups();
            // The tag is set to the chosen language id, and only while Airship is active.
            editor.setTag("optin-lng", language.id);
            editor.apply();
        }

        this.repository.updateLanguage(context, language).blockingAwait();
        LayoutDirectionHelper.applyLayoutDirection(context.getApplicationContext().getResources(), language);
        Navigator.relaunchApp(context);
    }

    @Override
    protected void buildModels(String currentLanguage, AppLanguages languages) {
        // There is no scheduler, so the mapping and forEach run synchronously inside buildModels,
        // which is when Epoxy accepts added models.
        Observable.fromIterable(languages.languages)
                .map(language ->
                {
                    ActionModelBuilder builder = new ActionModelBuilder();
                    builder.setHideChevron(true);
                    builder.setTitle(language.title);
                    builder.setIdString(language.id);
                    builder.setRtl(language.rtl);
                    // currentLanguage must be non-null here. For example, with current "fr" the
                    // "fr" row shows the selected circle and has no click handler, while every
                    // other row switches on tap.
                    if (currentLanguage.equals(language.id)) {
                        builder.setIcon(R.drawable.ic_circle_selected);
                    } else {
                        builder.setIcon(R.drawable.ic_circle_unselected);
                        builder.setClickListener(view -> saveLanguage(view.getContext(), language, currentLanguage));
                    }
                    return builder;
                })
                .forEach(builder -> builder.addTo(this));
    }
}
