// Stand-in for the Outbrain SDK's recommendations request (shrunk com.outbrain.OBSDK.b.f_2).
package com.outbrain.OBSDK.b;

public class f_2 {
    public final String url;
    public final String widgetId;

    public f_2(String url, String widgetId) {
        this.url = url;
        this.widgetId = widgetId;
    }
}
