package com.torrodex.decathlonconnect.utils.exceptions;

import androidx.annotation.NonNull;

/**
 * Exception raised when a notification query is out of date
 */
public final class NotificationOutdatedException extends Exception {
    /**
     * Message is required and passed straight to Exception.
     */
    public NotificationOutdatedException(@NonNull String message) {
        super(message);
    }

}
