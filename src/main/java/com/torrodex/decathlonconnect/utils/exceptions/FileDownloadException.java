/*
 * Checked exception whose only content is the error message passed in.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

public final class FileDownloadException extends Exception {

    public FileDownloadException(String errorMessage) {
        super(errorMessage);
    }

}
