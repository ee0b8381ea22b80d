package com.torrodex.decathlonconnect.utils.exceptions;

/*
 * Exception to handle an identity partially filled but incomplete.
 */
public final class IncompleteIdentityException extends Exception {
    /**
     * The message is passed to Exception, so getMessage() returns it unchanged.
     */
    public IncompleteIdentityException(String msg) {
        super(msg);
    }
}
