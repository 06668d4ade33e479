// Stand-in for the Outbrain SDK's com.outbrain.OBSDK.OutbrainException (a failed register).
package com.outbrain.OBSDK;

public class OutbrainException extends Exception {
    public OutbrainException(String message) {
        super(message);
    }
}
