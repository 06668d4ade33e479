/*
 * A WebView built on a context derived from the caller's through createConfigurationContext with
 * an empty Configuration, rather than on the caller's context itself. All five constructors wrap
 * their context in the same way before passing it to the matching WebView constructor.
 */
package com.tellaria.android.application.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(withDefaultConfiguration(context));
    }

    /**
     * Static because it runs inside the super(...) argument list, before the instance exists; each
     * call creates a new context object.
     */
    public static Context withDefaultConfiguration(Context context) {
        return context.createConfigurationContext(new Configuration());
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(withDefaultConfiguration(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(withDefaultConfiguration(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(withDefaultConfiguration(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(withDefaultConfiguration(context), attrs, defStyleAttr, privateBrowsing);
    }
}
