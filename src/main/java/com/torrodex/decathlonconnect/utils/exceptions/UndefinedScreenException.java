package com.torrodex.decathlonconnect.utils.exceptions;

/**
 * Exception raised when no screen is defined for a requested destination
 */
public class UndefinedScreenException extends Exception {

    /**
     * Message names the destination that had no screen.
     */
    public UndefinedScreenException(String errorMessage) {
        super(errorMessage);
    }

}
