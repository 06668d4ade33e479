// Stand-in for the Urban Airship SDK's FCM integration (shrunk com.urbanairship.push.fcm.a): a new
// FCM token is counted on the push manager.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.urbanairship.UAirship;

public class a {
    public static void a(Context context) {
        UAirship.D().p().tokenRefreshes++;
    }
}
