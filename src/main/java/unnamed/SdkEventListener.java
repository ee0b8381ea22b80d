/*
 * Callbacks for an SDK operation: progress, completion, cancellation, error messages, and
 * exceptions with or without a boolean flag.
 */
package unnamed;

import dec.geo.sdk.generic.exceptions.CustomException;

public interface SdkEventListener {
    void onCancelled();

    void onCompleted();

    void onErrorMessage(int i, String str);

    void onException(CustomException customException);

    void onExceptionWithFlag(boolean z, CustomException customException);

    void onProgress(int i);
}
