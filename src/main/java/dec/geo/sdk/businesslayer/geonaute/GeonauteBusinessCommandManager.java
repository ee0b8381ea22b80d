/*
 * Routes configuration commands for a device to one shared hardware connection manager, choosing
 * between read, write, write-with-notification and optimized sends by reply flag, device
 * identifier and command identifier. The connection manager is fetched once at construction and
 * used by every send and by stopAllNotifications. The first send builds the frame itself from the
 * command's request payloads and the extra map, while the second takes a frame the caller has
 * already built. Results reach the caller only through the listener passed down to the hardware
 * layer.
 */
package dec.geo.sdk.businesslayer.geonaute;

import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.IBusinessCommandManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.HardwareConnectionManagerFactory;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionManager;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class GeonauteBusinessCommandManager implements IBusinessCommandManager {

    private static String TAG = GeonauteBusinessCommandManager.class.getSimpleName();
    /**
     * Set once in the constructor and shared by every send and by stopAllNotifications on this
     * instance.
     */
    private IHardwareConnectionManager halConnectionManager;
    /**
     * Created lazily by getInstance.
     */
    private static GeonauteBusinessCommandManager mInstance = null;


    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * constructor is public, so other instances, each with its own factory manager, can also
     * exist.
     */
    public static IBusinessCommandManager getInstance() {
        if (mInstance == null) {
            mInstance = new GeonauteBusinessCommandManager();
        }
        return mInstance;
    }

    public GeonauteBusinessCommandManager() {
        // Requested with SdkDeviceType.UNKNOWN, so this one manager serves whichever device each
        // send passes in.
        halConnectionManager = HardwareConnectionManagerFactory.getInstance(SdkDeviceType.UNKNOWN);
    }

    /**
     * Sends nothing unless the command, device and listener are all non-null; otherwise the error
     * is reported to the listener when it exists and is always logged.
     */
    public void send(final ConfigCommand commandDescription, final SdkGenericDevice device, final IBusinessCommandListener listener, HashMap<String, Object> extra, boolean withReply) {

        if (commandDescription != null && device != null && listener != null) {
            SdkPhysicalDevice physicalDevice = device.getPhysicalDeviceDescription();
            // The frame is built before the reply branch, so every path sends these bytes except
            // the two SCALE700 commands below.
            byte [] bytesToBeSent = BytesStringUtils.hexStringRequestToByteArray(commandDescription,commandDescription.getRequest().getPayloads(), extra);
            // With a reply, every device gets sendReadCommand; ONCOACH100 and the default branch
            // differ only in the debug log.
            if (withReply) {
                switch (device.bDevice.getDeviceIdentifier()) {
                    case ONCOACH100:
                        halConnectionManager.sendReadCommand(physicalDevice, commandDescription, bytesToBeSent, listener);
                        break;
                    default:
                        switch (commandDescription.getIdentifier()) {
                            default:
                                SdkLog.d(TAG,"sending read command");
                                halConnectionManager.sendReadCommand(physicalDevice, commandDescription, bytesToBeSent, listener);
                                break;
                        }
                }

            } else {
                // Without a reply, only SCALE700 looks at the command identifier; ONCOACH100 and
                // all other devices get a plain write.
                switch (device.bDevice.getDeviceIdentifier()) {
                    case SCALE700:
                        switch (commandDescription.getIdentifier()) {
                            case INIT_WEIGHT_MEASUREMENT:
                            case GET_PASSWORD:
                                // these commands are sent with an empty frame
                                byte [] rawFrame = BytesStringUtils.hexStringToByteArray("");
                                // These two commands also start notifications, and the frame built
                                // from payloads is ignored for them.
                                halConnectionManager.sendWriteAndInitNotificationCommand(physicalDevice, commandDescription,rawFrame, listener);
                                break;
                            default:
                                SdkLog.d(TAG,"sending frame : \n"+BytesStringUtils.byteArrayToHexString(bytesToBeSent,true));
                                halConnectionManager.sendWriteCommand(physicalDevice, commandDescription, bytesToBeSent, listener);
                        }
                        break;
                    case ONCOACH100:
                        halConnectionManager.sendWriteCommand(physicalDevice, commandDescription, bytesToBeSent, listener);
                        break;
                    default:
                        switch (commandDescription.getIdentifier()) {
                            default:
                                SdkLog.d(TAG,"sending frame : \n"+BytesStringUtils.byteArrayToHexString(bytesToBeSent,true));
                                halConnectionManager.sendWriteCommand(physicalDevice, commandDescription, bytesToBeSent, listener);
                        }
                }

            }

        } else {
            // With a null listener the failure is only logged.
            if (listener != null) {
                // The message shows which argument was missing, e.g. a null command with a present
                // device yields "(sentCommand!=null) = false" and "(genDevice !=null) = true".
                listener.onError(new CustomException(SdkError.SDKERROR_CANNOT_SEND_COMMAND, DeviceType.GEN,
                        "send error sentCommand or genDevice are null \n (sentCommand!=null) = " + (commandDescription != null) +
                                "\n(genDevice !=null) = " + (device != null), null));
            }
            SdkLog.e(TAG, "the send command method doesn't have suitable arguments.");
        }
    }

    /**
     * Forwarded as is, with no per-device routing.
     */
    public void stopAllNotifications(SdkPhysicalDevice physicalDevice, IBusinessCommandListener listener){
        halConnectionManager.stopAllNotifications(physicalDevice, listener);
    }

    /**
     * Takes a prebuilt frame and passes it unchanged; device is dereferenced at once, so callers
     * must pass a non-null device.
     */
    public void send(final ConfigCommand commandDescription, final SdkGenericDevice device, final IBusinessCommandListener listener, byte[] bytesToBeSent, boolean withReply) {
        SdkPhysicalDevice physicalDevice = device.getPhysicalDeviceDescription();
        // With a reply every device gets sendReadCommand, with no per-device or per-command
        // branching.
        if (withReply){
            halConnectionManager.sendReadCommand(physicalDevice, commandDescription, bytesToBeSent, listener);
        } else {
            switch (device.bDevice.getDeviceIdentifier()){
                case ONCOACH500:
                case ONCOACH500HR:
                    switch (commandDescription.getIdentifier()) {
                        // Only SEND_CHUNK on ONCOACH500 or ONCOACH500HR goes through
                        // optimizedSend; any other command on those devices, and every command on
                        // other devices, uses sendWriteCommand.
                        case SEND_CHUNK:
                            SdkLog.d(TAG, "optimized fw update test sending frame : \n" + BytesStringUtils.byteArrayToHexString(bytesToBeSent, true));
                            halConnectionManager.optimizedSend(physicalDevice, commandDescription, bytesToBeSent, listener);
                            break;
                        default:
                            SdkLog.d(TAG,"sending frame : \n"+BytesStringUtils.byteArrayToHexString(bytesToBeSent,true));
                            halConnectionManager.sendWriteCommand(physicalDevice, commandDescription, bytesToBeSent, listener);
                            break;
                    }
                    break;
                default:
                    halConnectionManager.sendWriteCommand(physicalDevice, commandDescription, bytesToBeSent, listener);
                    break;
            }
        }


    }
}
