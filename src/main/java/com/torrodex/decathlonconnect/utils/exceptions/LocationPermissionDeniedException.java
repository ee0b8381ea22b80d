/*
 * Checked exception with value semantics over one immutable flag telling whether location
 * permission was permanently denied.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

import androidx.annotation.NonNull;

public final class LocationPermissionDeniedException extends Exception {

    public final boolean permanentlyDenied;

    public LocationPermissionDeniedException(boolean permanentlyDenied) {
        this.permanentlyDenied = permanentlyDenied;
    }

    public final boolean getPermanentlyDenied() {
        return permanentlyDenied;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference short-circuits; otherwise any instance of this final class with the same
        // flag is equal, ignoring message and stack trace.
        if (this == other)
            return true;
        if (!(other instanceof LocationPermissionDeniedException)) {
            return false;
        }
        LocationPermissionDeniedException second = (LocationPermissionDeniedException) other;
        return this.permanentlyDenied == second.permanentlyDenied;
    }


    @Override
    public int hashCode() {
        // Yields 1 when permanently denied and 0 otherwise, consistent with equals comparing only
        // the flag.
        int result = 0;


        return result + (permanentlyDenied ? 1 : 0);
    }


    @NonNull
    @Override
    public String toString() {
        return "LocationPermissionDeniedException(isPermanentlyDenied=" + permanentlyDenied + ')';
    }
}
