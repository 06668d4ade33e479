// Stand-in for the Urban Airship SDK's com.urbanairship.push.fcm.AirshipFirebaseIntegration: a new FCM
// token is counted on the push manager.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.urbanairship.UAirship;

public class AirshipFirebaseIntegration {
    public static void processNewToken(Context context) {
        UAirship.shared().getPushManager().tokenRefreshes++;
    }
}
