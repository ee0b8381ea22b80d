/*
 * Runs an over-the-air upgrade of a file to a device as RxJava streams. getFileForOTA wraps the
 * file in a FileSuotaOM900 with a short device-side name. sendUpgradeHeader's reply gives the
 * chunk index to start from, then each remaining chunk goes out as a chunk header followed by its
 * packets, and only the last packet waits for a CRC status. The FileSuotaOM900 is shared mutable
 * state: its current chunk and packet indices are set before each send, and its hashmaps supply
 * the values for each command. getFirmwareStatus only sends the header to read the resume point,
 * while updateFirmware sends every remaining chunk and emits a percentage after each one.
 */
package dec.geo.sdk.businesslayer.data.fwupdate;

import android.os.Bundle;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.FileSuotaOM900;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.UpgradeType;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class BackgroundOTA
{

    private static final String TAG = "BackgroundOTA";

    private static final int FW_UPDATE_RETRY_LIMIT = 3;

    private ConfigDevice configDevice;
    private SendCommandOperator       sendCommandOperator;
    private ValidatePayloadsOperator  validatePayloadsOperator;
    private ResponseFrameOperator responseFrameOperator;

    public BackgroundOTA(ConfigDevice configDevice, SendCommandOperator sendCommandOperator, ValidatePayloadsOperator validatePayloadsOperator, ResponseFrameOperator responseFrameOperator)
    {
        this.configDevice = configDevice;
        this.sendCommandOperator = sendCommandOperator;
        this.validatePayloadsOperator = validatePayloadsOperator;
        this.responseFrameOperator = responseFrameOperator;
    }

    /**
     * Run after each send; its emission is what lets the chain move to the next step, such as
     * reading the last frame.
     */
    public interface ValidatePayloadsOperator
    {
        Observable<String> apply();
    }

    /**
     * Sends a command built from the hashmap's values; sendFwChunk waits for this stream to
     * complete before sending packets.
     */
    public interface SendCommandOperator
    {
        Observable<String> apply(ConfigCommand command, HashMap<String, Object> hmData);
    }

    /**
     * validated marks a command as answered, and getLast returns the frame whose first data object
     * is cast to FwChunkStatus or FwUpdateStatus.
     */
    public interface ResponseFrameOperator
    {
        void validated(ConfigCommand command);
        ResponseFrame getLast();
    }

    /**
     * Builds the short name per upgrade type. A file name without a dot makes substring throw in
     * the FIRMWARE, TRAINING_PLAN and GENERIC branches, and Single.create reports that as an
     * error. Types not matched here keep the full file name, extension included.
     */
    private Single<FileSuotaOM900> getFileForOTA(final File file, final int upgradeTypeID)
    {
        return Single.create(emitter -> {

            StringBuilder deviceNameBuilder = new StringBuilder();
            String deviceName;

            deviceName = file.getName();


            if (upgradeTypeID == UpgradeType.FIRMWARE.getID())
            {
                deviceName = file.getName().substring(0, file.getName().lastIndexOf("."));
            }
            else if (upgradeTypeID == UpgradeType.EPO.getID())
            {
                Calendar calendar = Calendar.getInstance();
                String patternSdf = "yyyyMMdd";
                SimpleDateFormat formatter = new SimpleDateFormat(patternSdf, Locale.getDefault());
                String date = formatter.format(calendar.getTime());
                // "7-" plus eight date digits is 10 characters, so the 12-character cap below
                // never trims it.
                deviceName = "7-" + date;
            }
            else if (upgradeTypeID == UpgradeType.TRAINING_PLAN.getID() || upgradeTypeID == UpgradeType.GENERIC.getID() )
            {
                // Example: "my_training_plan.dat" becomes "my_training_plan" (16 chars), and the
                // last 10 are "ining_plan".
                deviceName = file.getName().substring(0, file.getName().lastIndexOf("."));

                if ( deviceName.length() > 10 )
                {
                    deviceName = deviceName.substring(deviceName.length() - 10);
                }
            }

            // the name sent to the device keeps at most the last 12 characters
            if ( deviceName.length() > 12 )
            {
                // Only FIRMWARE names reach this cap with a length over 12. For example,
                // "bootloader_main_v3" (18 chars) keeps "ader_main_v3".
                deviceNameBuilder.append(deviceName.substring(deviceName.length() - 12));
            }
            else
            {
                deviceNameBuilder.append(deviceName);
            }

            emitter.onSuccess(new FileSuotaOM900(
                file.getParentFile(),
                file.getName(),
                UpgradeType.getUpgradeTypeByID(upgradeTypeID),
                deviceNameBuilder.toString()
            ));
        });
    }

    /**
     * Sends every packet of the current chunk in order and succeeds with the CRC status the device
     * returns for the chunk. The first item that reaches the subscriber completes the Single, and
     * completing it disposes the packet stream registered through setDisposable.
     */
    private Single<Integer> sendChunkPackets(FileSuotaOM900 fileSuotaOM900, SdkGenericDevice device)
    {

        return Single.create(emitter -> {
            try
            {

                ConfigCommand sendPacketCommand = configDevice.getProtocolCommandById(ConfigCommandIdentifier.SEND_PACKET);

                // if the current packet index is equal to the last (fileSuotaOM900.getNbOfPacketsInChunk() - 1)
                // We wait for this one the CRC Status.
                emitter.setDisposable(Observable.range(fileSuotaOM900.getCurrentPacketIndex(), fileSuotaOM900.getNbOfPacketsInChunk())
                .concatMap(packetIndex -> {
                    // Must be written before getHmCurrentPacket, which reads the values for the
                    // packet at this index.
                    fileSuotaOM900.setCurrentPacketIndex(packetIndex);


                    if (packetIndex == fileSuotaOM900.getNbOfPacketsInChunk() - 1)
                    {
                        SdkLog.d(TAG, "last packet to send!");
                        // The wait flag lives on the shared command object, so every packet has to
                        // set it explicitly; otherwise a packet would inherit the previous
                        // packet's setting.
                        sendPacketCommand.getResponse().setWaitForResponse(true);
                    }
                    else
                    {

                        sendPacketCommand.getResponse().setWaitForResponse(false);
                    }

                    SdkLog.d(TAG, "lets send a packet! packet index :" + packetIndex + " (" + fileSuotaOM900.getNbOfPacketsInChunk() + ")");

                    HashMap<String, Object> hmCurrentPacket = fileSuotaOM900.getHmCurrentPacket();
                    return sendCommandOperator.apply(sendPacketCommand, hmCurrentPacket);
                })
                .concatMap(response -> {
                    SdkLog.d(TAG, "response received for packet : "+ response);
                    return validatePayloadsOperator.apply();
                })
                .subscribe(response -> {
                    responseFrameOperator.validated(sendPacketCommand);
                    ResponseFrame responseFrame = responseFrameOperator.getLast();
                    FwChunkStatus data = (FwChunkStatus) responseFrame.getDataObjects().get(0);
                    emitter.onSuccess(data.getStatus());
                }, (throwable) -> {

                    SdkLog.d(TAG, "error thrown");

                    emitter.onError(throwable);

                    throwable.printStackTrace();

                }));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    /**
     * Sends the chunk header and then the chunk's packets. Every failure is turned into a success
     * carrying CRC_STATUS_KO_AFTER_CMD_FAILED and recorded on the file, so the caller decides how
     * to react. The CompositeDisposable holds both subscriptions, so disposing the Single cancels
     * whichever step is running.
     */
    private Single<Integer> sendFwChunk(FileSuotaOM900 fileSuotaOM900, SdkGenericDevice device, int retry)
    {

        return Single.create( emitter -> {


            ConfigCommand chunkHeaderCommand = configDevice.getProtocolCommandById(ConfigCommandIdentifier.SEND_CHUNK_HEADER);

            HashMap<String, Object> hmChunkHeaderValues = fileSuotaOM900.getHmChunkHeaderValues();
            SdkLog.d(TAG, "sending the chunk header");
            SdkLog.d(TAG, "=*=*=* 2.a.1 SENDING A CHUNK HEADER. =*=*=*");

            CompositeDisposable disposables = new CompositeDisposable();
            emitter.setDisposable(disposables);
            disposables.add(sendCommandOperator.apply(chunkHeaderCommand, hmChunkHeaderValues)
            .subscribe( chunkHeaderResponse -> {
                SdkLog.d(TAG, "chunk header response frame : " + chunkHeaderResponse);
            }, ex -> {
                SdkLog.e(TAG, "sendUpgradeHeader onError : " + ex.getMessage());
                ex.printStackTrace();
                fileSuotaOM900.setChunkStatus(fileSuotaOM900.getCurrentChunkIndex(), FwChunkStatus.CRC_STATUS_KO_AFTER_CMD_FAILED);
                emitter.onSuccess(FwChunkStatus.CRC_STATUS_KO_AFTER_CMD_FAILED);
            } , () -> {
                SdkLog.d(TAG, "chunk header sent.");
                SdkLog.d(TAG, "=*=*=* 2.a.2 SENDING CHUNK PACKETS. =*=*=*");
                disposables.add(sendChunkPackets(fileSuotaOM900, device)
                .subscribe(chunkStatus -> {
                    SdkLog.d(TAG, "fwLOG : chunk status is : " + chunkStatus);
                    fileSuotaOM900.setChunkStatus(fileSuotaOM900.getCurrentChunkIndex(), chunkStatus);
                    emitter.onSuccess(chunkStatus);
                }, ex -> {
                        SdkLog.e(TAG, "sendUpgradeHeader onError : " + ex.getMessage());
                        ex.printStackTrace();
                        fileSuotaOM900.setChunkStatus(fileSuotaOM900.getCurrentChunkIndex(), FwChunkStatus.CRC_STATUS_KO_AFTER_CMD_FAILED);
                        emitter.onSuccess(FwChunkStatus.CRC_STATUS_KO_AFTER_CMD_FAILED);
                }));
            }));
        });
    }

    /**
     * processFile runs on every header send, before the header values are read. Each validated
     * reply marks the command. On completion, the first data object of the last frame gives the
     * chunk index from which the device asks to continue.
     */
    private Single<Integer> sendUpgradeHeader(FileSuotaOM900 fileSuotaOM900, SdkGenericDevice device)
    {

        return Single.create(emitter -> {
            try
            {
                SdkLog.d(TAG, "=*=*=* 1. SENDING THE UPGRADE HEADER. =*=*=*");
                fileSuotaOM900.processFile();
                ConfigCommand upgradeHeaderCommand = configDevice.getProtocolCommandById(ConfigCommandIdentifier.SEND_UPGRADE_HEADER);
                final HashMap<String, Object> hmUpgradeHeaderValues = fileSuotaOM900.getHmUpgradeHeaderValues();

                sendCommandOperator.apply(upgradeHeaderCommand, hmUpgradeHeaderValues).flatMap(s -> validatePayloadsOperator.apply())
                .subscribe(responseFrame -> {
                    SdkLog.d(TAG, "OnNext : " + responseFrame);
                    responseFrameOperator.validated(upgradeHeaderCommand);
                }, ex -> {
                    SdkLog.e(TAG, "sendUpgradeHeader onError : " + ex.getMessage());
                    ex.printStackTrace();

                    emitter.onError(ex);

                }, () -> {
                    SdkLog.d(TAG, "upgrade header sent, we received the chunk index that we send back.");
                    ResponseFrame responseFrame = responseFrameOperator.getLast();
                    FwUpdateStatus data = (FwUpdateStatus) responseFrame.getDataObjects().get(0);
                    emitter.onSuccess(data.getChunkIndex());
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    /**
     * Example: a reply of chunk 5 with 20 chunks gives progress 25.0 and isResume true. A reply of
     * 0 gives progress 0 and isResume false.
     */
    public Single<FirmwareStatus> getFirmwareStatus(SdkGenericDevice device, File file, final int upgradeTypeID)
    {
        return getFileForOTA(file, upgradeTypeID).flatMap(fileSuotaOM900 ->
            sendUpgradeHeader(fileSuotaOM900, device).map(chunkIndex -> {
                float progress = chunkIndex * 100.0F / fileSuotaOM900.getNumberOfChunks();
                boolean isResume = chunkIndex > 0;
                return new FirmwareStatus(chunkIndex, isResume, progress);
            })
        );
    }

    public Observable<Integer> updateFirmware(SdkGenericDevice device, File file, final int upgradeTypeID, Bundle extras)
    {

        return getFileForOTA(file, upgradeTypeID).flatMapObservable(fileSuotaOM900 ->
            sendUpgradeHeader(fileSuotaOM900, device).flatMapObservable(
                chunkIndex -> {
                    SdkLog.d(TAG,"updateFirmware : new chunk index : "+ chunkIndex);

                    SdkLog.d(TAG, "=*=*=* 2. SENDING CHUNKS =*=*=*");
                    // The count is the number of chunks left. An index of 3 with 10 chunks sends
                    // chunks 3 to 9. An index equal to the chunk count sends nothing and
                    // completes. An index above the chunk count makes range throw, which fails the
                    // stream.
                    return Observable.range(chunkIndex, fileSuotaOM900.getNumberOfChunks() - chunkIndex);
                }
            ).concatMap(index -> {
                // Sets the shared state that sendFwChunk and sendChunkPackets read; the packet
                // index restarts at 0 for each chunk.
                fileSuotaOM900.setCurrentChunkIndex(index);

                fileSuotaOM900.setCurrentPacketIndex(0);
                SdkLog.d(TAG, "=*=*=* 2.a. SENDING A NEW CHUNK HEADER. number : "+ index + "  =*=*=*");

                return sendFwChunk(fileSuotaOM900, device, 0)
                .flatMapObservable(chunkStatus -> {

                    SdkLog.d(TAG, "chunk sent.");
                    double percentage = 0;
                    // Because of concatMap, the next chunk starts only after this status arrives.
                    // An error return stops all remaining chunks.
                    switch (chunkStatus)
                    {
                        case FwChunkStatus.CRC_STATUS_OK:{
                            // Counts the chunk just sent: index 4 of 10 chunks gives 100 × 5 / 10
                            // = 50.
                            percentage = 100 * ((fileSuotaOM900.getCurrentChunkIndex() + 1.0) / (double) fileSuotaOM900.getNumberOfChunks());
                            break;
                        }
                        case FwChunkStatus.CRC_STATUS_KO: {
                            return Observable.error(new CommandFailedException(SdkError.SDKERROR_INVALID_CRC_FOR_A_CHUNK, DeviceType.GEN));
                        }
                        case FwChunkStatus.CRC_STATUS_KO_AFTER_CMD_FAILED:{
                            return Observable.error(new CommandFailedException(SdkError.SDKERROR_SEND_CHUNK, DeviceType.GEN));
                        }
                    }

                    // The cast truncates: 1 of 3 chunks gives 33.33, which becomes 33. A status
                    // outside the three cases emits 0.
                    return Observable.just((int) percentage);



                });

            })
        );

    }

}
