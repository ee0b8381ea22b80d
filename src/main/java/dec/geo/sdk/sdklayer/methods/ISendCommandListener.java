/*
 * Command callback: onFinish receives a command string, and errors come via ISdkErrorListener.
 */
package dec.geo.sdk.sdklayer.methods;

import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

public interface ISendCommandListener extends ISdkErrorListener {
    public void onFinish(String command);
}
