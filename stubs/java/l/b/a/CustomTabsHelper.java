// Stand-in for an unidentified library's custom-tabs helper (shrunk l.b.a.a): opens the uri in a custom
// tab of a browser that offers them, else hands it to the fallback.
package l.b.a;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsHelper {
    public interface Fallback {
        void open(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, Fallback fallback) {
        String browser = CustomTabsClient.getPackageName(activity, null);
        if (browser == null) {
            if (fallback != null) fallback.open(activity, uri);
            return;
        }
        customTabsIntent.intent.setPackage(browser);
        customTabsIntent.launchUrl(activity, uri);
    }
}
