/*
 * Marker interface for view holders; it declares no methods.
 */
package com.tellaria.android.application.base;

public interface ViewHolderContract {
    // NO-OP
}
