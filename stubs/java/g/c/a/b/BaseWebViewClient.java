// Stand-in for an unidentified library's WebViewClient (shrunk g.c.a.b.b): both forms of
// shouldOverrideUrlLoading hand the link to its 4-argument form.
package g.c.a.b;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

public abstract class BaseWebViewClient extends WebViewClient {
    protected abstract boolean shouldOverrideUrlLoading(WebView view, String url, Uri uri, Map<String, String> requestHeaders);

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrlLoading(view, url, Uri.parse(url), Collections.emptyMap());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString(), request.getUrl(), request.getRequestHeaders());
    }
}
