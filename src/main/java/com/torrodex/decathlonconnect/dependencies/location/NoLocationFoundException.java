/*
 * Checked exception that keeps its message in a public final field and returns that field from
 * getMessage.
 */
package com.torrodex.decathlonconnect.dependencies.location;

public final class NoLocationFoundException extends Exception {

    public final String message;

    public NoLocationFoundException(final String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

}
