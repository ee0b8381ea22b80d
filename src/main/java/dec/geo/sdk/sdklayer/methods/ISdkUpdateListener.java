/*
 * Update callback with onStart, percent values in onUpdate, and onFinish, plus ISdkErrorListener
 * errors.
 */
package dec.geo.sdk.sdklayer.methods;

import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

public interface ISdkUpdateListener extends ISdkErrorListener {
    void onStart();

    void onUpdate(int percent);

    void onFinish();
}
