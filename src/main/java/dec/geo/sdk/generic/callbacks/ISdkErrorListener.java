package dec.geo.sdk.generic.callbacks;

import dec.geo.sdk.generic.exceptions.CustomException;

/**
 * <ul><li>In Android managing BLE devices, each operation can fail due to numerous causes.
 * In the Generic SDK, a single callback signals an error can occur: ISdkErrorListener.</li>
 *</ul>
 */
public interface ISdkErrorListener {
    /**
     * @param customException provides information about what went wrong
     */
    void onError(CustomException customException);
}
