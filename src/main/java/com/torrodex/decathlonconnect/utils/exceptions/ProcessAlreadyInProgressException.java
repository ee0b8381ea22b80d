package com.torrodex.decathlonconnect.utils.exceptions;

/**
 * Exception raised when we try to trigger a new process that is already in progress
 */
public class ProcessAlreadyInProgressException extends Exception {

    /**
     * Message describes which process was already running.
     */
    public ProcessAlreadyInProgressException(String errorMessage) {
        super(errorMessage);
    }

}
