/*
 * Epoxy list model for a full article row: a header with indicator, title, ribbon or label badge
 * and date, followed by the article HTML in a web view. bind fills the header first and then loads
 * the HTML, injecting the configured dark stylesheet in night mode. Links tapped in the page go to
 * navigationSubject as web navigation events. While data saving or offline mode is on, the web
 * client stops social-embed resources from loading. The header and web rules match those in
 * ArticleHeaderModel and ArticleBodyModel.
 */
package com.tellaria.android.application.page.model;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellaria.android.application.DateFormatter;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.application.views.LollipopFixedWebView;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.Article;
import com.quaralia.core.model.structure.AppStructure;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;

import io.reactivex.Observer;

import java.util.Map;

import g.c.a.b.BaseWebChromeClient;
import g.c.a.b.BaseWebViewClient;

public abstract class ArticleModel extends EpoxyModelWithHolder<ArticleModel.Holder> {

    /**
     * Gets one UrlHolder for each link the web view would otherwise open itself.
     */
    Observer<UrlHolder> navigationSubject;
    Article article;
    AppStructure appStructure;
    AppPreferences settings;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        bindHeaderIndicator(holder);
        bindTitle(holder);
        bindRibbonLabel(holder);
        bindDate(holder);
        bindWebContent(holder);
    }

    private void bindTitle(Holder holder) {
        holder.title.setText(article.title);
    }

    private void bindDate(Holder holder) {
        // creationUts is in seconds, and the 1000L factor gives milliseconds as a long; for
        // example, 90 s becomes 90,000 ms.
        long dateMillis = article.creationUts * 1000L;
        String formatDate;
        // The same article switches from showing a time to showing a date once the device's
        // current day ends.
        if (DateUtils.isToday(dateMillis)) {
            formatDate = DateFormatter.formatShortTime(holder.getContext(), dateMillis);
        } else {
            formatDate = DateFormatter.formatMediumDate(holder.getContext(), dateMillis);
        }
        holder.date.setText(formatDate);
    }

    private void bindHeaderIndicator(Holder holder) {
        // Hidden only when data saving and offline mode are both on.
        if (settings.isDataSavingEnabled() && settings.isOfflineModeEnabled()) {
            holder.headerIndicator.setVisibility(View.GONE);
        } else {
            holder.headerIndicator.setVisibility(View.VISIBLE);
        }
    }


    private void bindRibbonLabel(Holder holder) {
        // Ribbon takes priority over label, and each branch sets both views' visibility so a
        // recycled row never shows both.
        if (article.ribbon != null) {
            holder.ribbon.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.GONE);

            holder.ribbon.setText(article.ribbon.text);
            // A single empty state set matches every state, so the ribbon takes its style's
            // background colour whatever its state.
            int[][] states = new int[][] {
                new int[0]
            };
            int[] colors = new int[] {
                article.ribbon.style.bg
            };
            ViewCompat.setBackgroundTintList(holder.ribbon, new ColorStateList(states, colors));
        } else if (article.label != null) {
            holder.label.setVisibility(View.VISIBLE);
            holder.ribbon.setVisibility(View.GONE);

            holder.label.setText(article.label.text);
        } else {
            holder.label.setVisibility(View.GONE);
            holder.ribbon.setVisibility(View.GONE);
        }
    }

    private void bindWebContent(Holder holder) {
        String articleBody = article.text;
        // 2 is the night mode value
        if (settings.getNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            String endOfHead = "</style><style>" + appStructure.config.staticConfiguration.darkmodestyle +  "</style></head>";
            // Only an exact "</style></head>" sequence is replaced; HTML without it loads with no
            // dark style.
            articleBody = article.text.replace("</style></head>", endOfHead);
        }
        // A new inner client per bind holds this model, so link events and the settings checks use
        // the article now bound.
        holder.webView.setWebViewClient(new ArticleWebClient());
        holder.webView.loadDataWithBaseURL("https://www.portal.example", articleBody, "text/html", "utf-8", null);
    }

    private class ArticleWebClient extends BaseWebViewClient {

        @Override
        protected boolean shouldOverrideUrlLoading(WebView view, String originalUrl, Uri url, Map<String, String> requestHeaders) {
            TypedUrl typedUrl = TypedUrl.builder()
                .url(url.toString())
                .type(TypedUrl.UrlType.WEB)
                .build();

            navigationSubject.onNext(UrlHolder.fromUrl(typedUrl));
            // Returning true cancels the web view's own navigation; the listener decides where the
            // link opens.
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Resource callbacks reach the base client only with both modes off and a URL
            // containing neither checked substring.
            if (!settings.isDataSavingEnabled() && !settings.isOfflineModeEnabled()
                    && !url.contains("twitter") && !url.contains("tweet")) {
                super.onLoadResource(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                (settings.isDataSavingEnabled() || settings.isOfflineModeEnabled())) {

                // On API 21 and later, with either mode on, matching requests get an empty
                // response with null type, encoding and data, so nothing is fetched for them.
                if (request.getUrl().toString().contains("twitter") || request.getUrl().toString()
                        .contains("tweet")) {
                    return new WebResourceResponse(null, null, null);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    static final class Holder extends BaseViewHolder {

        View headerIndicator;
        TextView title;
        TextView date;
        TextView label;
        TextView ribbon;
        LollipopFixedWebView webView;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            new ArticleModel$Holder_ViewBinding(this, itemView);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setWebChromeClient(new BaseWebChromeClient());
            // The zoom percentage tracks the system font scale; for example, 1.3 gives 130, and
            // the int cast drops any fraction.
            int textSize = (int) (getContext().getResources().getConfiguration().fontScale * 100f);
            webView.getSettings().setTextZoom(textSize);
        }
    }
}
