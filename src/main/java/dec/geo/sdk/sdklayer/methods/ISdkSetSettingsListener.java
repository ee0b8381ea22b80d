/*
 * Callback for writing settings: onFinish carries a message string, and errors come via
 * ISdkErrorListener.
 */
package dec.geo.sdk.sdklayer.methods;

import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

public interface ISdkSetSettingsListener extends ISdkErrorListener {
    void onFinish(String message);
}
