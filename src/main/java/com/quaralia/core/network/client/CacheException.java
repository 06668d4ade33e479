package com.quaralia.core.network.client;

/**
 * Nothing usable is cached: the entry is missing or does not parse.
 */
public class CacheException extends Exception {

    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
