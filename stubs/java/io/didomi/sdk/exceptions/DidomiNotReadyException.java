// Stand-in for the Didomi SDK's io.didomi.sdk.exceptions.DidomiNotReadyException (thrown before initialize).
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {
    public DidomiNotReadyException() {
        super("Didomi is not ready");
    }
}
