/*
 * Checked exception whose message reads "Expected <type> but found <expectedType>", in that
 * argument order.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

public class BadActivityTypeException extends Exception {

    public BadActivityTypeException(String type, String expectedType) {
        super("Expected " + type + " but found " + expectedType);
    }

}
