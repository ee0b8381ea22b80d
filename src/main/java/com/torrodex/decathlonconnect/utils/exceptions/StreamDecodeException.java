package com.torrodex.decathlonconnect.utils.exceptions;

import androidx.annotation.NonNull;

/**
 * Defines the exception thrown when decoding a stream fails
 */
public final class StreamDecodeException extends Exception {

    /**
     * Message is required and passed straight to Exception.
     */
    public StreamDecodeException(@NonNull String message) {
        super(message);

    }
}
