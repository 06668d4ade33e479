package com.tellaria.android.application;

import java.util.Map;

/**
 * Screen tracking information (name and parameters).
 * Implemented by activities to provide their tracking information.
 */
public interface ScreenTracking {

    /**
     * @return the parameters for this screen
     */
    Map<String, String> getTrackingParams();

    /**
     * @return the screen name
     */
    String getScreenName();

}
