/*
 * Checked exception that carries only the non-null message given to its constructor.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

import androidx.annotation.NonNull;

public final class SportImageBuilderException extends Exception {
    public SportImageBuilderException(@NonNull String message) {
        super(message);
    }

}
