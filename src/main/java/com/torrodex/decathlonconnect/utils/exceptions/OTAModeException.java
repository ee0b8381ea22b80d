/*
 * Checked exception that carries only a caller-supplied error message.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

public class OTAModeException extends Exception {

    public OTAModeException(String errorMessage) {
        super(errorMessage);
    }

}
