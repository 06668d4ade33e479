/*
 * Epoxy list model that shows an article body as HTML in a web view, with an optional contributors
 * line. On bind it loads the body, adding the configured dark stylesheet in night mode. It also
 * installs a web client that sends each tapped link to navigationSubject as a web navigation event
 * instead of loading it in place. The same client stops social-embed resources from loading while
 * data saving or offline mode is on.
 */
package com.tellaria.android.application.page.model;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.application.views.LollipopFixedWebView;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.ArticleBody;
import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Observer;

import java.util.Map;

import g.c.a.b.BaseWebChromeClient;
import g.c.a.b.BaseWebViewClient;

public abstract class ArticleBodyModel extends EpoxyModelWithHolder<ArticleBodyModel.Holder> {

    Observer<UrlHolder> navigationSubject;
    ArticleBody body;
    AppStructure appStructure;
    AppPreferences settings;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        bindWebContent(holder);
        bindContributors(holder);
    }

    /**
     * A null value hides the view so a recycled holder shows no stale contributors; an empty
     * string still shows it.
     */
    private void bindContributors(Holder holder) {
        String contributors = body.contributors;
        if (contributors != null) {
            holder.contributors.setVisibility(View.VISIBLE);
            holder.contributors.setText(contributors);
        } else {
            holder.contributors.setVisibility(View.GONE);
        }
    }

    private void bindWebContent(Holder holder) {
        // Switches one http host prefix in the body to https before night-mode styling is applied.
        String text = body.text.replace("http://www.instagram", "https://www.instagram");
        // 2 is the night mode value
        if (settings.getNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            // Inserts the dark CSS as a second style block just before the head closes, so it
            // comes after the existing styles. If the body lacks the exact "</style></head>"
            // sequence, nothing is added.
            String endOfHead = "</style><style>" + appStructure.config.staticConfiguration.darkmodestyle +  "</style></head>";
            text = text.replace("</style></head>", endOfHead);
        }
        holder.webView.setWebViewClient(new ArticleBodyWebClient());
        // A fixed https base URL gives relative links and resources in the body an origin to
        // resolve against.
        holder.webView.loadDataWithBaseURL("https://www.portal.example",  text, "text/html",  "utf-8", null);
    }

    private class ArticleBodyWebClient extends BaseWebViewClient {

        @Override
        protected boolean shouldOverrideUrlLoading(WebView view, String originalUrl, Uri url, Map<String, String> requestHeaders) {
            TypedUrl typedUrl = TypedUrl.builder()
                .url(url.toString())
                .type(TypedUrl.UrlType.WEB)
                .build();

            navigationSubject.onNext(UrlHolder.fromUrl(typedUrl));
            // Returning true stops the web view from loading the link itself; the listener handles
            // the navigation.
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // The base callback runs only when both modes are off and the URL contains neither
            // checked substring.
            if (!settings.isDataSavingEnabled() && !settings.isOfflineModeEnabled()
                    && !url.contains("twitter") && !url.contains("tweet")) {
                super.onLoadResource(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                (settings.isDataSavingEnabled() || settings.isOfflineModeEnabled())) {

                if (request.getUrl().toString().contains("twitter") || request.getUrl().toString()
                        .contains("tweet")) {
                    // An empty response with null type, encoding and data is returned, so nothing
                    // is fetched for these URLs. The check needs API 21, where WebResourceRequest
                    // exists.
                    return new WebResourceResponse(null, null, null);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    static final class Holder extends BaseViewHolder {

        LollipopFixedWebView webView;
        TextView contributors;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            new ArticleBodyModel$Holder_ViewBinding(this, itemView);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setWebChromeClient(new BaseWebChromeClient());
            // Text zoom follows the system font scale as a percentage; for example, a scale of
            // 1.15 gives 115.
            int textSize = (int) (getContext().getResources().getConfiguration().fontScale * 100f);
            webView.getSettings().setTextZoom(textSize);
        }
    }
}
