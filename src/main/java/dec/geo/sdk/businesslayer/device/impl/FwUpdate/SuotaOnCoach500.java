/*
 * Sends a firmware file to a device as a series of SEND_CHUNK commands and reports progress as a
 * percentage. updateFirmware reads the blocks through FileSuotaOC500OM900, builds one command
 * observable per block, then concatenates them so the blocks go out one after another in index
 * order. A ChunkCounter shared by the callbacks counts finished blocks to work out the percentage.
 * Nothing is read or sent until the returned observable is subscribed.
 */
package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class SuotaOnCoach500 {

    private final static String TAG = SuotaOnCoach500.class.getSimpleName();

    /**
     * Static _instance of the singleton
     */
    private static SuotaOnCoach500 mInstance = null;


    /**
     * Initialize an instance if the _instance is null
     * Otherwise, return the current _instance
     *
     * @return the instance
     */
    public static SuotaOnCoach500 getInstance() {

        // Created on the first call and reused by every later call.
        if (null == mInstance) {
            mInstance = new SuotaOnCoach500();
        }
        return mInstance;
    }


    public Observable<Integer> updateFirmware(SdkGenericDevice device, File file) {

        // The body runs once per subscription, so each subscriber reads the file again and starts
        // from block zero with a new counter.
        return Observable.create(wd -> {
           try {
               SdkLog.d(TAG, "3.=*=*= send packets =*=*=");
               FileSuotaOC500OM900 mFileSuotaOC500OM900 = new FileSuotaOC500OM900(file);

               int numberOfBlocksInFile = mFileSuotaOC500OM900.getNumberOfBlocks();
               ChunkCounter chunkCounter = new ChunkCounter();
               List<Observable<String>> commands = new ArrayList<>();

               // Only builds the command observables; no block is sent inside this loop. With zero
               // blocks the list is empty, and the concat below completes at once without any
               // progress value.
               for (int i = 0; i < numberOfBlocksInFile; i++) {
                   ConfigCommand cmd = device.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_CHUNK);

                   byte[] block = mFileSuotaOC500OM900.getBlock(i);
                   HashMap<String, Object> params = new HashMap<>();
                   params.put(ConfigPayloadIdentifier.CHUNK_SIZE.name(), block.length);
                   params.put(ConfigPayloadIdentifier.CHUNK.name(), BytesStringUtils.byteArrayToHexString(block, false));

                   // retry(3) resubscribes up to three times after an error, so a block is tried
                   // at most four times, and doOnError logs each failed attempt. Progress
                   // multiplies before dividing: with 3 blocks, the first completion emits 100 * 1
                   // / 3 = 33, where dividing first would give 0.
                   Observable<String> s = device.bDevice.sendCommand(cmd, device, params, false)
                           .doOnComplete(() -> {
                               chunkCounter.increment();
                               wd.onNext(100 * chunkCounter.getCount() / numberOfBlocksInFile);
                           })
                           .doOnError(error -> SdkLog.e(TAG, "Chunk error : " + chunkCounter.getCount() + "/" + numberOfBlocksInFile, new Exception(error)))

                           .retry(3);

                   commands.add(s);
               }

               // concat subscribes to the next block only after the previous one completes, so a
               // block that still fails after its retries stops the remaining blocks and its error
               // goes to the subscriber. Handing over the disposable lets disposal of the returned
               // observable cancel the transfer.
               wd.setDisposable(Observable.concat(commands).subscribe(result -> {
                   },
                   error -> {
                       SdkLog.e(TAG, "updateFirmware error=" + error.getMessage());
                       wd.onError(error);
                   },
                   wd::onComplete));

           } catch (Exception e) {
               // Exceptions raised while building the commands, such as from reading the file,
               // reach the subscriber through onError instead of being thrown.
               SdkLog.e(TAG, e.getMessage(), e);
               wd.onError(e);
           }
        });
    }

    /**
     * Mutable holder for the count of completed blocks, needed because the lambdas can only
     * capture effectively final locals.
     */
    public class ChunkCounter {
        int count = 0;

        private ChunkCounter() {
        }

        /**
         * Gets count.
         *
         * @return the count
         */
        public int getCount() {
            return count;
        }

        /**
         * Increment.
         */
        public void increment() {
            count++;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
