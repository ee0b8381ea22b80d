package com.torrodex.decathlonconnect.utils.exceptions;

import androidx.annotation.NonNull;

/**
 * Class that defines an exception for an invalid sport image URL
 */
public final class InvalidSportImageUrl extends Exception {


    /**
     * Message is required and passed straight to Exception.
     */
    public InvalidSportImageUrl(@NonNull String message) {
        super(message);

    }
}
