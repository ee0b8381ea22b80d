/*
 * Scan callback that takes each found SdkPhysicalDevice in onDeviceFound and the end of scanning
 * in onScanFinished, plus ISdkErrorListener errors.
 */
package dec.geo.sdk.sdklayer.methods;

import dec.geo.sdk.generic.callbacks.ISdkErrorListener;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;

public interface ISdkScanDeviceListener extends ISdkErrorListener {
    public void onDeviceFound(SdkPhysicalDevice device);

    public void onScanFinished();
}
