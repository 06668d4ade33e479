/*
 * Configuration screen shown when a widget is added, together with static helpers over the
 * per-widget feed choice. The choice is stored in a private preferences file under
 * "appwidget_<id>" as "home" or "timeline", and reads default to "home". The language settings
 * come from the default preferences, falling back to resource values, and labels are localized
 * through a separate configuration context. On OK the activity saves the choice, builds and pushes
 * the widget views through WidgetApp, and returns RESULT_OK with the widget id.
 */
package com.tellaria.android.widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.tellaria.android.R;

import java.util.Locale;

public class WidgetConfigureActivity extends Activity {

    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Any id other than the timeline button, including an unexpected one, is stored as "home".
     */
    static void saveWidgetChoice(Context context, int appWidgetId, int choice) {
        String PREFS_ID = "com.tellaria.android.widget";
        SharedPreferences.Editor prefs;
        prefs = context.getSharedPreferences(PREFS_ID, MODE_PRIVATE).edit();
        if (choice == R.id.widget_choice_timeline) {
            prefs.putString("appwidget_" + appWidgetId, "timeline");
        } else {
            prefs.putString("appwidget_" + appWidgetId, "home");
        }
        // apply() writes to disk asynchronously but updates the in-memory values at once, so
        // getWidgetChoice called right after already sees the new choice.
        prefs.apply();
    }

    static String getWidgetChoice(Context context, int appWidgetId) {
        String PREFS_ID = "com.tellaria.android.widget";
        SharedPreferences prefs;
        prefs = context.getSharedPreferences(PREFS_ID, MODE_PRIVATE);
        // A widget that was never configured, or whose choice was removed, reads as "home".
        return prefs.getString("appwidget_" + appWidgetId, "home");
    }

    static void removeWidgetChoice(Context context, int appWidgetId) {
        String PREFS_ID = "com.tellaria.android.widget";
        SharedPreferences.Editor prefs;
        prefs = context.getSharedPreferences(PREFS_ID, MODE_PRIVATE).edit();
        prefs.remove("appwidget_" + appWidgetId);
        prefs.apply();
    }

    static String getLanguageId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to the language_id string resource when the user has not stored a language.
        return preferences.getString("language_id", context.getString(R.string.language_id));
    }

    static String getLanguageIso(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("language_iso", context.getString(R.string.language_iso));
    }

    static Resources createLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // Copying the configuration before setLocale keeps the context's own configuration
        // unchanged.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        // The new context resolves resources for the requested locale, while this context keeps
        // resolving for its own.
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    static String getChoiceLabel(Context context, String choice) {
        String lgiso = WidgetConfigureActivity.getLanguageIso(context);
        Resources rs = createLocalizedResources(context, new Locale(lgiso));
        if ("home".equals(choice)) {
            return rs.getString(R.string.widget_home);
        } else if ("timeline".equals(choice)) {
            return rs.getString(R.string.widget_timeline);
        }
        // An unknown choice yields an empty title rather than an exception.
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting a canceled result first means backing out, pressing cancel or bailing without an
        // id all tell the host not to keep the widget.
        setResult(RESULT_CANCELED);

        setContentView(R.layout.widget_configure);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        Locale locale = new Locale(getLanguageIso(this));
        Resources rs = createLocalizedResources(this, locale);


        TextView txtTitle = findViewById(R.id.widget_configure_title);
        RadioButton choiceHome = findViewById(R.id.widget_choice_home);
        RadioButton choiceTimeline = findViewById(R.id.widget_choice_timeline);
        Button btnValidate = findViewById(R.id.widget_btn_validate);
        Button btnCancel = findViewById(R.id.widget_btn_cancel);

        txtTitle.setText(rs.getString(R.string.widget_customize));
        choiceHome.setText(rs.getString(R.string.widget_home));
        choiceTimeline.setText(rs.getString(R.string.widget_timeline));
        btnValidate.setText(rs.getString(R.string.ok));
        btnCancel.setText(rs.getString(R.string.cancel));

        final RadioGroup choices = findViewById(R.id.widget_choices);
        // Home is preselected so that a checked button exists when OK is pressed, which matches
        // the stored default.
        choiceHome.setChecked(true);
        findViewById(R.id.widget_btn_validate)
                .setOnClickListener(view -> {
                    int selectedChoiceId = choices.getCheckedRadioButtonId();
                    RadioButton choice = findViewById(selectedChoiceId);
                    // choice.getId() equals selectedChoiceId, so the id of the checked button is
                    // what gets saved.
                    saveWidgetChoice(WidgetConfigureActivity.this, appWidgetId, choice.getId());

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetConfigureActivity.this);
                    // Building the views after saving lets the feed title pick up the choice that
                    // was just stored.
                    RemoteViews remoteViews = WidgetApp.buildRemoteViews(WidgetConfigureActivity.this, appWidgetManager, appWidgetId);
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    setResult(RESULT_OK, resultValue);

                    finish();
                });

        findViewById(R.id.widget_btn_cancel)
                .setOnClickListener(view -> finish());

        // If they gave us an intent without the widget id, just bail.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }

}
