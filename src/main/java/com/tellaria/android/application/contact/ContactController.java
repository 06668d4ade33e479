/*
 * Builds the contact screen's two action rows, app support and tell us, from the structure's
 * wordings and the text direction of the selected language. Clicking a row opens an email through
 * Navigator. The preferences from the latest build are kept in a field so the support click
 * handler can read version and device info later.
 */
package com.tellaria.android.application.contact;

import android.content.Context;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.tellaria.android.R;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.model.ActionModelBuilder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

import java.util.Locale;
import java.util.Map;

public class ContactController extends Typed2EpoxyController<AppStructure, AppPreferences> {

  /**
   * Before each build these fields are replaced with new builders whose ids are -1 and -2, so
   * nothing else may assign them.
   */
  ActionModelBuilder support;
  ActionModelBuilder tellUs;

    /**
     * Set on every build and read only by openSupportMail, so it holds the preferences passed to
     * the most recent build.
     */
    AppPreferences configurationRepository;

  @Override protected void buildModels(AppStructure appStructure, AppPreferences configurationRepository) {
    Map<WordingKey, String> wordings = appStructure.wordings;
      this.configurationRepository = configurationRepository;

      // layout direction of the selected language
      Locale locale = new Locale(configurationRepository.getLanguageSingle().blockingGet().iso);
      int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
      boolean isRTL= layoutDirection == View.LAYOUT_DIRECTION_RTL ;

      support.setTitle(wordings.get(WordingKey.ABOUTAPP_APPSUPPORT));
      support.setIcon(R.drawable.ic_mail);
      // The lambda captures this build's appStructure, so a click uses the structure of the build
      // that created the row.
      support.setClickListener(view -> openSupportMail(view.getContext(), appStructure));
      support.setRtl(isRTL);
      support.addTo(this);

      tellUs.setTitle(wordings.get(WordingKey.ABOUTAPP_TELLUS));
      tellUs.setIcon(R.drawable.ic_chat);
      tellUs.setClickListener(view -> openTellUsMail(view.getContext(),appStructure));
      tellUs.setRtl(isRTL);
      tellUs.addTo(this);
  }

  private void openSupportMail(Context context, AppStructure appStructure) {
      String versionInfo = configurationRepository.getAppVersionInfo(context);
      // Device info is appended straight after the support wording with no separator; if that
      // wording is missing, string concatenation puts the text "null" before it.
      String body = appStructure.wordings.get(WordingKey.ABOUTAPP_APPSUPPORT_CONTENT) + configurationRepository.getDeviceInfo(context);
    Navigator.sendEmail(context,
        appStructure.config.staticConfiguration.appSupport,
        versionInfo,
        body);
  }

  private void openTellUsMail(Context context, AppStructure appStructure) {
    // Unlike the support mail, this passes the app name resource where the support mail passes
    // version info, and adds no device info.
    String body = appStructure.wordings.get(WordingKey.TELLUS_CONTENT);
    Navigator.sendEmail(context,
        appStructure.config.staticConfiguration.tellUs,
        context.getString(R.string.app_name),
        body);
  }

}
