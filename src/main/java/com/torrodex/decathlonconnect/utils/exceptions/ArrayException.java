/*
 * Checked exception that carries only a caller-supplied error message.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

public class ArrayException extends Exception {

    public ArrayException(String errorMessage) {
        super(errorMessage);
    }

}
