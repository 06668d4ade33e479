/*
 * Checked exception that logs its message through Timber each time one is constructed.
 */
package com.quaralia.core.network.client;

import timber.log.Timber;

class NetworkException extends Exception {
    NetworkException(String message) {
        super(message);
        Timber.e(new Throwable(message));
    }
}
