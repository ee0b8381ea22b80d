/*
 * Callback for fetching headers: onProgress reports progress, onFinish hands over the SdkHeader
 * list, and errors come through ISdkErrorListener.
 */
package dec.geo.sdk.sdklayer.methods;

import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeader;
import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

import java.util.LinkedList;

public interface ISdkGetHeadersListener extends ISdkErrorListener {
    public void onProgress(int progress);
    public void onFinish(LinkedList<SdkHeader> headers);
}
