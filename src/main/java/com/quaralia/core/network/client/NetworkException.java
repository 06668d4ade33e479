package com.quaralia.core.network.client;

import m.a.a;

/**
 * Marks non-2xx HTTP failures; OfflinePageClient logs these without counting them as download
 * errors.
 */
class NetworkException extends Exception {
    NetworkException(String message) {
        super(message);
        a.a(new Throwable(message));
    }
}
