/*
 * Stands in for real device traffic by replaying frames from Importer for each command and handing
 * them to the listener as if a device had sent them. The raw-byte send does nothing. The map-based
 * send first checks its arguments and builds the request bytes. It then subscribes to the frame
 * stream for the command and reports each hex frame through onFinished and any failure through
 * onError. stopAllNotifications simply defers to the Geonaute base manager.
 */
package dec.geo.sdk.businesslayer.device.fake;

import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.geonaute.GeonauteBusinessCommandManager;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.frameParser.Importer;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Arrays;
import java.util.HashMap;

public class IEBusinessCommandManager extends GeonauteBusinessCommandManager
{
    /**
     * Used both as the log tag and as the prefix of the CustomException messages built below.
     */
    private static String TAG = IEBusinessCommandManager.class.getSimpleName();

    /**
     * Overrides Business Manager, does nothing for raw byte requests in fake mode.
     */
    @Override
    public void send(final ConfigCommand commandSt, SdkGenericDevice device, final IBusinessCommandListener listener, byte[] strings, boolean isSubscribe)
    {
    }

    /**
     * Adds no behaviour, so stopping notifications in fake mode runs the inherited logic
     * unchanged.
     */
    @Override
    public void stopAllNotifications(SdkPhysicalDevice physicalDevice, IBusinessCommandListener listener)
    {
        super.stopAllNotifications(physicalDevice, listener);
    }

    /**
     * Overrides Business Manager, replies with the frames imported for the given command instead of talking to a device.
     */
    @Override
    public void send(final ConfigCommand commandSt, SdkGenericDevice device, final IBusinessCommandListener listener, HashMap<String, Object> strings, boolean isSubscribe)
    {
        // All three of command, device and listener are required; if any is null, the else branch
        // reports SDKERROR_CANNOT_SEND_COMMAND instead.
        if (commandSt != null && device != null && listener != null)
        {
            device.getPhysicalDeviceDescription();
            // Built from the request payloads and the caller's map; the result is only logged, and
            // only in the subscribe branch.
            byte[] byteArray = BytesStringUtils.hexStringRequestToByteArray(commandSt,commandSt.getRequest().getPayloads(), strings );

            if (!isSubscribe)
            {
                // For non-subscribe commands on an ONCOACH100 nothing is replayed, so the listener
                // gets neither onFinished nor onError.
                switch (device.bDevice.getDeviceIdentifier())
                {
                    case ONCOACH100:

                    break;
                    default:
                    {
                        // Every frame the stream emits triggers its own onFinished call, so one
                        // command can reach the listener several times; completion only logs.
                        Importer.getFramesStringForCommand(commandSt).subscribe(hexString ->
                                {
                                    SdkLog.d(TAG, "Reply frame : " + hexString);
                                    listener.onFinished(hexString);
                                }, Error ->
                                {
                                    // Import failures reach the caller as SDKERROR_IMPORT_FAILED
                                    // carrying the throwable's stack trace, then are logged and
                                    // printed.
                                    listener.onError(new CustomException(SdkError.SDKERROR_IMPORT_FAILED, DeviceType.GEN, TAG + "send not GenericCharacteristic error", Error.getStackTrace()));
                                    SdkLog.e(TAG, Error.getMessage());
                                    Error.printStackTrace();
                                }, () ->
                                {

                                    SdkLog.d(TAG, "No more frames to reply with");

                                });
                    }
                }
            }else
            {
                SdkLog.d(TAG, "send read command : " + Arrays.toString(byteArray));

                // Subscribe requests replay frames for every device type, and here the listener is
                // notified before the frame is logged.
                Importer.getFramesStringForCommand(commandSt).subscribe(hexString ->
                        {
                            listener.onFinished(hexString);
                            SdkLog.d(TAG, "Reply frame : " + hexString);
                        }, Error ->
                        {
                            listener.onError(new CustomException(SdkError.SDKERROR_IMPORT_FAILED, DeviceType.GEN, TAG + "send GenericCharacteristic error", Error.getStackTrace()));
                            SdkLog.e(TAG, Error.getMessage());
                            Error.printStackTrace();
                        }, () ->
                        {

                            SdkLog.d(TAG, "No more frames to reply with");

                        });

            }
        }else
        {
            // With no listener there is nobody to notify, so the failure is only logged.
            if (listener != null)
            {
                listener.onError(new CustomException(SdkError.SDKERROR_CANNOT_SEND_COMMAND, DeviceType.GEN, "send he send command method doesn't have suitable arguments.", null));
            }
            SdkLog.e(TAG, "the send command method doesn't have suitable arguments.");
        }
    }
}
