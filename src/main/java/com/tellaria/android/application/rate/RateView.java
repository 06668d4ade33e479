package com.tellaria.android.application.rate;

/**
 * View contract of the rate screen.
 */

public interface RateView {
}
