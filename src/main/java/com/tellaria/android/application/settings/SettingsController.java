/*
 * Epoxy controller that lays out the settings list from the app structure, preferences and a
 * notification flag, and turns user actions into Rx streams. The models are auto-managed fields
 * that SettingsController_EpoxyHelper replaces with new instances with fixed ids before each
 * build; buildModels configures each one and adds it in a fixed order. Switch models push their
 * new states into PublishSubjects and the language row pushes its clicked View; SettingsActivity
 * subscribes through the package-private accessors. Links and system screens open directly through
 * Navigator.
 */
package com.tellaria.android.application.settings;

import android.content.Context;
import android.util.LayoutDirection;
import android.view.View;

import com.tellaria.android.R;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.model.ActionModelBuilder;
import com.tellaria.android.application.settings.darkTheme.DarkThemeSwitchModel;
import com.tellaria.android.application.settings.dataSaving.DataSavingSwitchModel;
import com.tellaria.android.application.settings.offlineMod.OfflineModSwitchModel_;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed3EpoxyController;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.text.TextUtilsCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Locale;
import java.util.Map;

public class SettingsController extends Typed3EpoxyController<AppStructure, AppPreferences, Boolean> {


    // Models

    DarkThemeSwitchModel darkTheme;
    /**
     * These are not assigned here: SettingsController_EpoxyHelper.resetAutoModels sets each one to
     * a new model with a fixed negative id, and its validation throws if code reassigns them.
     */
    DataSavingSwitchModel dataSaving;
    OfflineModSwitchModel_ offlineMod;
    ActionModelBuilder privacyPolicy;
    ActionModelBuilder notifications;
    ActionModelBuilder textSize;
    ActionModelBuilder language;

    // Subjects and stream

    private final Subject<Boolean> enabledSubject = PublishSubject.create();
    /**
     * PublishSubjects emit only to current subscribers, so toggles made before SettingsActivity
     * subscribes in onResume are not replayed.
     */
    private final Subject<Boolean> darkThemeSubject = PublishSubject.create();
    private final Subject<Boolean> enabledDataSavingSubject = PublishSubject.create();
    private final Subject<Boolean> enabledOfflineModSubject = PublishSubject.create();
    private final Subject<View> selectLanguageClickedSubject = PublishSubject.create();

    @Override
    protected void buildModels(AppStructure data, AppPreferences preferences, Boolean notificationSwitchEnabled) {
        // blockingGet waits on the language Single on the building thread. Its iso code gives the
        // Locale that decides direction: for example "ar" gives LayoutDirection.RTL, so isRtl is
        // true, while "en" gives LTR.
        Locale locale = new Locale(preferences.getLanguageSingle().blockingGet().iso);
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        boolean isRtl = layoutDirection == LayoutDirection.RTL;

        Map<WordingKey, String> wordings = data.wordings;

        // night mode value 2 means the dark theme is on
        darkTheme
            .setStructure(data)
            .setEnabled(preferences.getNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
            .setStatusChanged(darkThemeSubject)
            .addTo(this);

        // Like darkTheme, this switch gets its current state from preferences and reports toggles
        // through its subject rather than acting itself; its help link opens the data-saving help
        // URL.
        dataSaving
            .setStructure(data)
            .setEnabled(preferences.isDataSavingEnabled())
            .setStatusChanged(enabledDataSavingSubject)
            .setHelpLinkClickListener(v -> openDataSavingHelp(v.getContext(), data))
            .addTo(this);

        // offlineMod also receives preferences as its configuration repository, in addition to its
        // current state.
        offlineMod
            .setStructure(data)
            .setConfigurationRepository(preferences)
            .setEnabled(preferences.isOfflineModeEnabled())
            .setStatusChanged(enabledOfflineModSubject)
            .setHelpLinkClickListener(v -> openOfflineModHelp(v.getContext(), data))
            .addTo(this);

        // The four action rows share one pattern: a wording title, an icon, a click handler and
        // the RTL flag computed above; a wording key missing from the map gives a null title.
        privacyPolicy
            .setTitle(wordings.get(WordingKey.SETTINGS_PRIVACYPOLICY))
            .setIcon(R.drawable.ic_policy)
            .setClickListener(e -> openPrivacyPolicy(e.getContext(), data))
            .setRtl(isRtl)
            .addTo(this);

        notifications
            .setTitle(wordings.get(WordingKey.SETTINGS_NOTIFICATION))
            .setIcon(R.drawable.ic_notifications)
            .setClickListener(e -> openNotification(e.getContext(), data))
            .setRtl(isRtl)
            .addTo(this);

        textSize
            .setTitle(wordings.get(WordingKey.SETTINGS_TEXTSIZETITLE))
            .setIcon(R.drawable.ic_text_size)
            .setClickListener(e -> openDisplaySettings(e.getContext()))
           .setRtl(isRtl)
            .addTo(this);


        // Unlike the other rows, language does not navigate itself; its click is forwarded to
        // selectLanguageClickedSubject so the activity decides what happens, such as requiring an
        // offline switch first.
        language
            .setTitle(wordings.get(WordingKey.SETTINGS_LANGUAGETITLE))
            .setIcon(R.drawable.ic_language)
            .setClickListener(this::languageSelectorClicked)
            .setRtl(isRtl)
            .addTo(this);


    }

    private void languageSelectorClicked(View view) {
        selectLanguageClickedSubject.onNext(view);
    }

    // Models listeners

    private void openNotification(Context context, AppStructure structure) {
        Navigator.openUrl (
            context,
            TypedUrl.builder()
                .url(context.getString(R.string.scheme) + "://notification")
                .type(TypedUrl.UrlType.DEEPLINK)
                .build()
        );
    }

    private void openPrivacyPolicy(Context context, AppStructure structure) {
        // Links come from the static configuration of the structure captured in the last build.
        Navigator.openUrl(context, structure.config.staticConfiguration.privacyPolicyLink);
    }

    private void openDataSavingHelp(Context context, AppStructure structure) {
        Navigator.openUrl(context, structure.config.staticConfiguration.dataSavingHelpLink);
    }

    private void openOfflineModHelp(Context context, AppStructure structure) {
        Navigator.openUrl(context, structure.config.staticConfiguration.offlineHelpLink);
    }
    private void openDisplaySettings(Context context) {
        Navigator.openDisplaySettings(context);
    }

    // Models Subjects observers

    Observable<Boolean> notificationEnabledStatus() {
        // Typed as Observable, so callers see only the reading side of each subject.
        return enabledSubject;
    }

    Observable<Boolean> darkThemeEnabledStatus() {
        return darkThemeSubject;
    }

    Observable<Boolean> dataSavingEnableStatus() {
        return enabledDataSavingSubject;
    }

    Observable<Boolean> offlineModEnableStatus() { return enabledOfflineModSubject; }

    Observable<View> selectLanguageClickListener() { return selectLanguageClickedSubject; }
}
