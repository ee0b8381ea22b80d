/*
 * Declares two upload operations, each a Completable that finishes when the work ends or signals
 * the first error.
 */
package unnamed;

import io.reactivex.Completable;

/**
 * Sends the activities a sync stored on the phone to Linkdata and keeps the server's copy.
 */
public interface ActivityUploadAndMerge {

    Completable upload();

    /**
     * The upload after a sync of an OnMove watch (ONMOVE200, ONMOVE220, ONMOVE500).
     */
    Completable uploadOnMove();
}
