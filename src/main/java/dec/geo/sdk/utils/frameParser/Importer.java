/*
 * Reads the JSON command configuration from external storage, caches it in a static field, and
 * turns a command's response-frame definitions into an RxJava stream of frame strings.
 * parseFrameFile fills the cache, and the lookup helpers parse lazily the first time they are
 * used. getFramesConfigForCommand orders a command's frames by index. getFramesStringForCommand
 * builds each frame string through BytesStringUtils and, when the command enables it, delays each
 * one by the frame's timeToRespond. All state is static, so a later parseFrameFile call replaces
 * the config for every caller.
 */
package dec.geo.sdk.utils.frameParser;

import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandResponse;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import com.google.gson.stream.JsonReader;
import io.reactivex.Observable;

// loads the currentCMD.json file from the import folder
// and parses it into a command config object
public class Importer {

    private static final String TAG = Importer.class.getSimpleName();

    /**
     * Resolved once at class load from the external storage directory; this line does not create
     * the folder.
     */
    private static File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DKTCApi");
    private static File folderImport = new File(rootFolder + File.separator + "Import");
    /**
     * Null means either not parsed yet or the last parse failed, because parseFrameFile clears it
     * before each attempt.
     */
    private static CurrentCommandConfig currentCommandConfig = null;

    /**
     * Creates the import folder when it is missing and returns the absolute path of
     * currentCMD.json inside it. The file itself may not exist.
     */
    private static String getImportFile() {
        if (!folderImport.exists())
            folderImport.mkdirs();

        File gatewaysFile = new File(folderImport, "currentCMD.json");

        return gatewaysFile.getAbsolutePath();
    }

    /**
     * Parses on first use. If that parse fails, the cache stays null and the lookup on the next
     * line throws a NullPointerException.
     */
    private static OneCommandConfig getThisCommandConfig(ConfigCommandIdentifier cmdIdentifier) {
        if ( currentCommandConfig == null )
            parseFrameFile();

        return currentCommandConfig.getOneCommandConfigByID(cmdIdentifier);
    }

    /**
     * Keys each frame by its index, so iteration follows ascending index rather than list order:
     * indexes 2, 0, 1 come out as 0, 1, 2. If two frames share an index, only the last one is
     * kept. Returns null for an unknown command and an empty map when the command lists no frames.
     */
    public static SortedMap<Integer, ResponseFrameConfig> getFramesConfigForCommand(ConfigCommandIdentifier cmdIdentifier) {
        /*
        get this CMD
        get this list of frames
        put them into a treemap with sorted keys
         */

        OneCommandConfig thisCommandConfig = getThisCommandConfig(cmdIdentifier);
        if ( thisCommandConfig != null ) {
            List<ResponseFrameConfig> lResponseFramesConfig = thisCommandConfig.getlResponseFramesConfig();
            SortedMap<Integer, ResponseFrameConfig> sortedResponseFrameConfigMap = new TreeMap<>();
            if (lResponseFramesConfig != null) {
                for (ResponseFrameConfig rfc : lResponseFramesConfig)
                    sortedResponseFrameConfigMap.put(rfc.getIndex(), rfc);
            }
            return sortedResponseFrameConfigMap;
        }
        return null;
    }

    /**
     * Returns null when the command has no response config or no stored frames. Returns a single
     * fixed end frame when there is no characteristic or no response is awaited. Otherwise it
     * emits one string per configured frame in index order.
     */
    public static Observable<String> getFramesStringForCommand(ConfigCommand cmd) {
        String characteristic;
        boolean responsePayloadAllowed;

        ConfigCommandResponse cmdResponse = cmd.getResponse();
        if ( cmdResponse != null ) {
            characteristic = cmdResponse.getCharacteristic();
            responsePayloadAllowed = cmdResponse.getWaitForResponse();
        } else
            return null;

        if ( characteristic == null || !responsePayloadAllowed ) {
            SdkLog.d(TAG, "send an end frame up");
            return Observable.just("ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff");
        }

        ConfigCommandIdentifier cmdIdentifier = cmd.getIdentifier();
        SortedMap<Integer, ResponseFrameConfig> sortedFrameConfig = getFramesConfigForCommand(cmdIdentifier);

        if ( sortedFrameConfig != null ) {
            // The body runs on each subscription and loops over a copy of the map values, so
            // removals by the delay step below do not disturb the iteration.
            Observable<String> sendFramesObservable = Observable.create(emitter -> {
                try {
                    for (ResponseFrameConfig rfc : new ArrayList<>(sortedFrameConfig.values())) {
                        rfc.getTimeToRespond();
                        // A frame for which buildFrameByID returns null is skipped and emits
                        // nothing.
                        String frameWithValues = BytesStringUtils.buildFrameByID(rfc);
                        if ( frameWithValues != null )
                            emitter.onNext(frameWithValues);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            });

            // concatMap returns a new Observable, which replaces the stream so that each frame
            // carries its per-frame delay.
            if ( getThisCommandConfig(cmdIdentifier).isDelayBetweenFrames() ) {
                // Each emitted frame removes the lowest-index entry left in the map and is delayed
                // by that entry's timeToRespond, so the map empties as frames pass. concatMap
                // waits for each delay to end before handling the next frame: with delays of 100
                // and 50, the second frame arrives about 150 ms after the first was built.
                sendFramesObservable = sendFramesObservable.concatMap(srcResponseFrame -> {
                    ResponseFrameConfig dstResponseFrame = sortedFrameConfig.remove(sortedFrameConfig.firstKey());
                    return Observable.just(srcResponseFrame).delay(dstResponseFrame.getTimeToRespond(), TimeUnit.MILLISECONDS);
                });
            }
            return sendFramesObservable;
        }
        return null;
    }

    /**
     * Wraps the stream in a UTF-8 JsonReader without reading from it. The name is used only for
     * the empty check and the log messages. Returns null, after logging, when the stream is null
     * or the name is null or empty.
     */
    public static JsonReader loadJSONS(InputStream stream, String filename) {
        JsonReader jsonReader = null;

        try {
            if (stream != null && filename != null && !filename.isEmpty()) {
                jsonReader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
            } else {
                SdkLog.e(TAG, "check the params you passed to the ConfigParser#loadJSON method - path : " + filename);
            }
        } catch (IOException e) {
            SdkLog.e(TAG, "could not open file and convert it to string... - path : " + filename + "error : " + e.getMessage());
            e.printStackTrace();
        }

        return jsonReader;
    }

    public static CurrentCommandConfig parseFrameFile() {
        // Cleared first so that a failed parse leaves no stale config cached.
        currentCommandConfig = null;
        JsonReader jsonReader = null;

        try {
            String path = Importer.getImportFile();
            File stationmapsFile = new File(path);
            // A missing file raises FileNotFoundException, which is an IOException, so it ends in
            // the catch below and the method returns null.
            jsonReader = Importer.loadJSONS(new FileInputStream(stationmapsFile), path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        if (jsonReader == null) {
            SdkLog.e(TAG, "JSON frame file could not be read correctly.");
            return null;
        }

        Gson gson = new Gson();

        try {
            // Uses a plain Gson instance, so fields are mapped by SerializedName or by field name,
            // and the Expose annotations have no effect.
            currentCommandConfig = gson.fromJson(jsonReader, CurrentCommandConfig.class);
            SdkLog.d(TAG, "Successful parsing !");

            return currentCommandConfig;
        } catch (JsonSyntaxException jse) {
            SdkLog.e(TAG, "parsing failed for a commandConfig. Malformed json string : json is not a valid representation for an object of the expected type ", jse);
        } catch (Exception e) {
            SdkLog.e(TAG, "parsing failed for a commandConfig, for some reason...", e);
        }

        return null;
    }
}
