/*
 * Static helpers that start every kind of screen change from any Context: deep links into
 * HomeActivity, typed URLs, system settings, the store page, email, bottom sheets and an app
 * relaunch. A TypedUrl is routed by its type: web links open in a custom tab, pages open
 * SubActivity, and deep links are rewritten to this app's own scheme. Helpers that need an
 * Activity unwrap the Context through findActivity, which throws when no Activity is in the
 * wrapper chain.
 */
package com.tellaria.android.application;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tellaria.android.R;
import com.tellaria.android.application.home.HomeActivity;
import com.tellaria.android.application.sub.SubActivity;
import com.quaralia.core.model.TypedUrl;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.parceler.Parcels;

import timber.log.Timber;

import l.b.a.CustomTabsHelper;

public class Navigator {

    public static void openDeepLink(Context context, Uri uri) {
        Intent screenIntent = new Intent(context, HomeActivity.class);
        // A null uri still opens HomeActivity, just without the deepLink extra.
        if (uri != null) {
            // The Uri is wrapped with Parceler under the key "deepLink"; the receiving side has to
            // unwrap it with the same key.
            screenIntent.putExtra("deepLink", Parcels.wrap(uri));
        }
        context.startActivity(screenIntent);
    }

    public static void openUrl(Context context, TypedUrl typedUrl) {
        // Only the WEB, PAGE and DEEPLINK cases do anything; any other type falls through the
        // switch and nothing opens.
        switch (typedUrl.type) {
            case WEB:
                try {
                    // findActivity throws IllegalArgumentException for a non-Activity Context;
                    // this try catches only ActivityNotFoundException, so that error propagates.
                    Activity activity = findActivity(context);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    builder.setShowTitle(true);
                    // If the helper calls the lambda, the URL is opened with a plain ACTION_VIEW
                    // intent from the given activity.
                    CustomTabsHelper.openCustomTab(activity, builder.build(), Uri.parse(typedUrl.url),
                            ((launcherActivity, uri) -> launcherActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri))));

                } catch (android.content.ActivityNotFoundException e) {
                    // A toast needs no Activity, so the plain context is used here.
                    Toast.makeText(context, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                }
                break;
            case PAGE:
                openPage(context, typedUrl);
                break;
            case DEEPLINK:
                openScheme(context, typedUrl.url);
                break;
        }
    }

    /**
     * Open the notification settings system screen for the specific application
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // API 26 and later can open the app's own notification settings page; older versions get
        // the general app details screen instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI tells the details screen which app to show.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        Activity activity = findActivity(context);
        activity.startActivity(intent);
    }

    public static void openDisplaySettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS);
        Activity activity = findActivity(context);
        activity.startActivity(intent);
    }

    public static void openStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String playStoreUrl =
                "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // The store link depends on AppFlags.isHuaweiBuild; with the flag false, the link built
        // from the package name is used.
        String uriStr = AppFlags.isHuaweiBuild() ? "https://appgallery.huawei.com/#/app/APP_ID_PLACEHOLDER" : playStoreUrl;
        intent.setData(Uri.parse(uriStr));
        Activity activity = findActivity(context);
        activity.startActivity(intent);
    }

    public static void openSubPage(Context context, TypedUrl url, ArrayList<TypedUrl> urls, Integer position) {
        Intent intent = SubActivity.createPagerIntent(context, url, urls, position);
        context.startActivity(intent);
    }

    public static void openPage(Context context, TypedUrl typedUrl) {
        Intent intent = SubActivity.createIntent(context, typedUrl);
        context.startActivity(intent);
    }

    public static void openScheme(Context context, String url) {
        String[] parts = url.split("://");

        if (parts.length == 2) {
            String finalUrl = context.getString(R.string.scheme) + "://" + parts[1];
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));

            try {
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                // No app handles the rebuilt URL; the error is only logged.
                Timber.e(e);
            }
        }
    }

    public static void openUrlWithList(Context context, TypedUrl typedUrl, ArrayList<TypedUrl> urls,
                                       Integer position) {
        // Mirrors openUrl, except that PAGE opens the pager with the sibling list and position,
        // and a missing browser is not caught here.
        switch (typedUrl.type) {
            case WEB:
                Activity activity = findActivity(context);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
                builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                builder.setShowTitle(true);
                CustomTabsHelper.openCustomTab(activity, builder.build(), Uri.parse(typedUrl.url),
                        ((launcherActivity, uri) -> launcherActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri))));
                break;
            case PAGE:
                openSubPage(context, typedUrl, urls, position);
                break;
            case DEEPLINK:
                openScheme(context, typedUrl.url);
                break;
        }
    }

    public static void sendEmail(Context context, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The address is inserted unencoded; only subject and body pass through
        // encodeUrlComponent.
        Uri uri = Uri.parse("mailto:" + address + "?subject=" + encodeUrlComponent(subject) +
                "&body=" + encodeUrlComponent(body));

        intent.setData(uri);

        Activity activity = findActivity(context);
        activity.startActivity(intent);
    }

    public static void showBottomSheet(Context context, Class<? extends BottomSheetDialogFragment> bottomSheetFragment) {
        try {
            // newInstance needs an accessible no-argument constructor. Any failure, including a
            // host that is not a FragmentActivity, goes to Timber.e instead of being thrown.
            BottomSheetDialogFragment fragment = bottomSheetFragment.newInstance();

            // The host Activity has to be a FragmentActivity for the support fragment manager; the
            // class's simple name is the fragment tag.
            fragment.show(((FragmentActivity) findActivity(context)).getSupportFragmentManager(), bottomSheetFragment.getSimpleName());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Relaunch the application from its launch intent
     */
    public static void relaunchApp(Context context) {
        Activity activity = findActivity(context);
        Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // Both flags are added so the relaunched activity replaces the existing task stack.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }

    /**
     * Get the Activity from the Context
     */
    private static Activity findActivity(Context context) {
        // Follows getBaseContext links until it finds an Activity. For example, a
        // ContextThemeWrapper around an Activity yields the Activity, while the Application
        // context ends at a base context that is not a ContextWrapper and causes the throw.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("Failed to get Activity from Context");
    }

    /**
     * Encode a URL component with UTF-8, with spaces as %20 and !'()~ left unescaped
     *
     * @param s the string to encode
     * @return the encoded string
     */
    private static String encodeUrlComponent(String s) {
        try {
            // URLEncoder does form encoding, so the replacements undo the parts that differ from
            // URI component encoding. For example, "a b!" encodes to "a+b%21" and ends as
            // "a%20b!". A literal "+" in the input is already "%2B", so the first replace cannot
            // alter it.
            return URLEncoder.encode(s, "UTF-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("\\%21", "!")
                    .replaceAll("\\%27", "'")
                    .replaceAll("\\%28", "(")
                    .replaceAll("\\%29", ")")
                    .replaceAll("\\%7E", "~");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        // Only reached on UnsupportedEncodingException, which Java's required UTF-8 support rules
        // out; the raw string is then returned unencoded.
        return s;
    }

}
