package com.torrodex.decathlonconnect.utils.exceptions;

import androidx.annotation.NonNull;

/**
 * Exception raised when an HTTP Request encounters an error
 */
public final class HttpRequestException extends Exception {
    /**
     * Message is required and passed straight to Exception.
     */
    public HttpRequestException(@NonNull String message) {
        super(message);
    }


}
