/*
 * Empty RateView implementation whose package-private constructor is used by RateViewImpl_Factory.
 */
package com.tellaria.android.application.rate;

public class RateViewImpl implements RateView {

    RateViewImpl() {
        //NO-OP
    }
}
