// Stand-in for the Urban Airship SDK's com.urbanairship.Autopilot: the app's hook, called by UAirship.takeOff.
package com.urbanairship;

public abstract class Autopilot {
    public abstract void onAirshipReady(UAirship airship);
}
