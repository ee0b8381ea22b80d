package dec.geo.sdk.businesslayer;

import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

/**
 * Interface to implement for receiving events when running SdkBusinessCommands
 */
public interface IBusinessCommandListener extends ISdkErrorListener {
    /**
     * Called described command has finished.
     * @param forcedValue optional forced value
     */
    void onFinished(String forcedValue);

    /**
     * Called when described command reports its progress
     * @param percentage progress percentage
     */
    void onProgress(int percentage);

    /**
     * Called if the command exceeded the time allotted to it
     */
    void onTimeOut();
}
