// Stand-in for an unidentified library's WebChromeClient (shrunk g.c.a.b.a); the article web views
// need no more than the platform's.
package g.c.a.b;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
}
