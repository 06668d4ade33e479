/*
 * Builds the About screen as an Epoxy list of action rows from the app structure's wordings and
 * the user's language. Each row takes a localized title, an icon and a right-to-left flag, and
 * opens a link from the static configuration through Navigator.openUrl when tapped. The row fields
 * are replaced with fresh builders before each build by AboutController_EpoxyHelper.
 */
package com.tellaria.android.application.about;

import android.content.Context;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.tellaria.android.R;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.model.ActionModelBuilder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.language.AppLanguage;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import java.util.Locale;
import java.util.Map;

public class AboutController extends Typed2EpoxyController<AppStructure, AppPreferences> {

    /**
     * AutoModel fields are recreated by the helper with fixed negative ids before each build;
     * assigning them here makes the helper throw.
     */
    ActionModelBuilder privacyPolicy;

    ActionModelBuilder aboutAf;

    ActionModelBuilder aboutApp;

    @Override
    protected void buildModels(AppStructure appStructure, AppPreferences preference) {
        Map<WordingKey, String> wordings = appStructure.wordings;
        // blockingGet blocks the building thread until the language single emits, so the language
        // source has to be ready by the time data is set.
        AppLanguage language = preference.getLanguageSingle().blockingGet();
        // The direction comes from the language's ISO code; for example, "ar" gives
        // LAYOUT_DIRECTION_RTL and sets isRTL true.
        boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(language.iso)) == View.LAYOUT_DIRECTION_RTL;

        // A wording missing from the map gives a null title.
        aboutAf
                .setTitle(wordings.get(WordingKey.ABOUTAPP_ABOUTAFRICANEWS))
                .setIcon(R.drawable.ic_navigation_about)
                .setClickListener((view) -> openAboutTellaRia(view.getContext(), appStructure)).setRtl(isRTL)
                .addTo(this);

        privacyPolicy
                .setTitle(wordings.get(WordingKey.ABOUTAPP_PRIVACYPOLICY))
                .setIcon(R.drawable.ic_lock)
                .setClickListener((view) -> openPrivacyPage(view.getContext(), appStructure)).setRtl(isRTL)
                .addTo(this);
    }

    private void openAboutTellaRia(Context context, AppStructure appStructure) {
        // Reached only on tap, so a missing config or link fails when the row is clicked, not
        // while the list is built.
        TypedUrl url = appStructure.config.staticConfiguration.aboutTellaRiaLink;
        Navigator.openUrl(context, url);
    }

    private void openPrivacyPage(Context context, AppStructure appStructure) {
        TypedUrl url = appStructure.config.staticConfiguration.privacyPolicyLink;
        Navigator.openUrl(context, url);
    }

}
