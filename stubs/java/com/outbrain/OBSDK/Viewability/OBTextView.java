// Stand-in for the Outbrain SDK's com.outbrain.OBSDK.Viewability.OBTextView: a TextView that keeps
// the request it was registered with.
package com.outbrain.OBSDK.Viewability;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

public class OBTextView extends TextView {
    public OBRequest request;

    public OBTextView(Context context) {
        super(context);
    }

    public OBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
