/*
 * Renders an HTML content block in a web view and sends every link the page opens to actionSubject
 * instead of loading it in place. The holder configures the web view once. bind optionally injects
 * a dark-mode stylesheet, attaches a fresh URL client tied to this model and loads the markup.
 */
package com.tellaria.android.application.page.model;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.application.views.LollipopFixedWebView;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.Html;
import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Observer;

import java.util.Map;

import g.c.a.b.BaseWebChromeClient;
import g.c.a.b.BaseWebViewClient;

public abstract class WebViewModel extends EpoxyModelWithHolder<WebViewModel.Holder> {

    @EpoxyAttribute
    Html html;

    @EpoxyAttribute
    Observer<UrlHolder> actionSubject;

    @EpoxyAttribute
    AppStructure appStructure;

    @EpoxyAttribute
    AppPreferences preferences;

    /**
     * An inner class, so each instance sends to the actionSubject of the model that created it.
     */
    private class UrlOverrideClient extends BaseWebViewClient {
        @Override
        protected boolean shouldOverrideUrlLoading(WebView view, String urlString, Uri uri, Map<String, String> additionalHeaders) {

            // Built from two string resources and sent in place of the tapped URL when that URL
            // ends with the second of them.
            String schemeUrl = view.getContext().getString(R.string.scheme) + view.getContext().getString(R.string.scheme_didomi);

            if (uri.toString().endsWith(view.getContext().getString(R.string.scheme_didomi))) {
                TypedUrl url = TypedUrl.builder()
                        .url(schemeUrl)
                        .type(TypedUrl.UrlType.OTHER)
                        .build();
                actionSubject.onNext(UrlHolder.fromUrl(url));
            } else {
                TypedUrl url = TypedUrl.builder()
                        .url(uri.toString())
                        .type(TypedUrl.UrlType.WEB)
                        .build();
                actionSubject.onNext(UrlHolder.fromUrl(url));
            }

            // Returned for every URL; true is the WebViewClient signal that the app handles the
            // load, so the block's page is not replaced in the web view.
            return true;
        }
    }

    static final class Holder extends BaseViewHolder {
        @BindView(R.id.webview)
        LollipopFixedWebView webView;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new WebViewModel$Holder_ViewBinding(this, view);

            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            final WebChromeClient chromeProxy = new BaseWebChromeClient();
            webView.setWebChromeClient(chromeProxy);

            // Text zoom follows the system font scale as a percentage, e.g. a scale of 1.5 gives
            // 150; the cast drops any fraction.
            webView.getSettings().setTextZoom((int)(getContext().getResources().getConfiguration().fontScale * 100));
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        String style = html.text;

        if (preferences.getNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {

            String darkModeStyle = "</style><style>" + appStructure.config.staticConfiguration.darkmodestyle + "</style><body>";
            // Adds the configured dark-mode CSS as an extra style block right after the page's
            // styles, so "...</style><body>" becomes "...</style><style>CSS</style><body>".
            // String.replace changes every occurrence, and markup without that marker loads
            // unchanged.
            style = html.text.replace("</style><body>",darkModeStyle);

        }

        // Set on each bind rather than in the holder, so a reused web view reports links to the
        // model now bound to it.
        holder.webView.setWebViewClient(new UrlOverrideClient());
        // Loaded with a fixed base URL, so relative links and the page origin resolve against it;
        // no history URL is set.
        holder.webView.loadDataWithBaseURL("https://www.newsportal.example", style, "text/html", "utf-8", null);
    }
}
