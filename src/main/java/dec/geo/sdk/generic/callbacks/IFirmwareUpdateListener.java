package dec.geo.sdk.generic.callbacks;

import dec.geo.sdk.generic.errors.SdkError;

/**
 * Firmware update events are sent to the application
 * through minimal callbacks from here.
 *
 */

public interface IFirmwareUpdateListener {

    /**
     * fw upload is completed successfully
     */
    void onUploadComplete();

    /**
     * an error occurred
     * @param error the error code
     * @param arg an addition argument for specifying error context
     */
    void onError(SdkError error, String arg);

    /**
     * fw update process is starting
     */
    void onStarting();

    /**
     * send progress update event
     * @param progress the update progress
     */
    void sendProgressUpdate(float progress);

    /**
     * send reboot event
     */
    void onRebooting();

}
